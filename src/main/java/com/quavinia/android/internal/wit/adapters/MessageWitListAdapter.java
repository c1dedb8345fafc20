/*
 * Lists ShivaEvent messages in item_text_right_arrow rows, each label holding the event's message
 * parsed as HTML. The adapter keeps its own copy of the events, which update() replaces before
 * redrawing everything. One click listener, given at construction, is set on every row.
 */
package com.quavinia.android.internal.wit.adapters;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.viewholders.ArrowItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageWitListAdapter extends RecyclerView.Adapter<ArrowItemViewHolder> {

    private List<ShivaEvent> events = new ArrayList<>();
    private View.OnClickListener clickListener;

    public MessageWitListAdapter(View.OnClickListener clickListener, List<ShivaEvent> contacts) {
        this.clickListener = clickListener;
        // No notify during construction, since no observer is registered yet.
        replaceItems(contacts, false);
    }

    private void replaceItems(List<ShivaEvent> events, boolean notify) {
        this.events.clear();

        // A null list simply empties the adapter.
        if (events != null) {
            this.events.addAll(events);
        }

        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public void update(List<ShivaEvent> events) {
        replaceItems(events, true);
    }

    @Override
    public void onBindViewHolder(ArrowItemViewHolder vHolder, int position) {

        ShivaEvent event = events.get(position);

        // From API 24 on, the flagged fromHtml overload with legacy mode is used; older devices
        // only have the one-argument form, which gives the same parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            vHolder.mLabel.setText(Html.fromHtml(event.getMessage(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            vHolder.mLabel.setText(Html.fromHtml(event.getMessage()));
        }

        // The shared listener gets the tapped itemView and must work out the event from it.
        vHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public ArrowItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View pastilleView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_text_right_arrow, parent, false);

        return new ArrowItemViewHolder(pastilleView);
    }

}
