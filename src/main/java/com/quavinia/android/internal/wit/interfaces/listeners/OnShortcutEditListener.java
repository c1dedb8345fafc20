/*
 * Callbacks for editing a shortcut list. They cover starting a drag from a view holder, moving an
 * item between two positions, and removing a stored shortcut.
 */
package com.quavinia.android.internal.wit.interfaces.listeners;

import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;
import com.quavinia.android.internal.wit.viewholders.shortcuts.ShortcutViewHolder;

public interface OnShortcutEditListener {
    void onStartDrag(ShortcutViewHolder item);
    void onShortcutMove(int fromPosition, int toPosition);
    void onShortcutRemoved(ShortcutDbObject item);
}
