/*
 * Lets the user reorder shortcut tiles by dragging in any direction, with swipe off, and reports
 * each move to the OnShortcutEditListener passed in. Long-press drag is off, so a drag has to be
 * started explicitly through ItemTouchHelper.startDrag.
 */
package com.quavinia.android.internal.wit.helpers;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.interfaces.listeners.OnShortcutEditListener;

public class ShortcutTouchCallback extends ItemTouchHelper.Callback {

    private OnShortcutEditListener listener;

    public ShortcutTouchCallback(OnShortcutEditListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * Passes the source and target adapter positions to the listener; returning true tells
     * ItemTouchHelper the move was accepted.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onShortcutMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Do nothing
    }

    /**
     * Returning false means a long press does not start a drag.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
