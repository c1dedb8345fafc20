/*
 * Abstract base for shortcut rows in a RecyclerView. It holds the view references that subclass
 * constructors look up with their own ids, and subclasses implement setDataOnBind and handleError.
 */
package com.quavinia.android.internal.wit.viewholders.shortcuts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;

public abstract class ShortcutViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;

    TextView subtitleView;

    View backgroundView;

    public View mRemoveShortcutView;

    /**
     * SmallShortcutViewHolder assigns this view, but LargeStationViewHolder leaves it unassigned.
     */
    public TextView mNotifShortcutView;

    protected ShortcutViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setDataOnBind(ShortcutDbObject smallShortcutModel);

    public abstract void handleError();
}
