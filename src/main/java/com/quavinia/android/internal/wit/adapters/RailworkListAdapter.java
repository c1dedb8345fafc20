/*
 * Shows the title of each Information entry as a clickable text row. Entries live in an internal
 * list that only grows: the constructor seeds it without a refresh, and update appends more
 * entries and refreshes the whole list.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.viewholders.SimpleTextViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RailworkListAdapter extends RecyclerView.Adapter<SimpleTextViewHolder> {

    private List<Information> informations;
    private View.OnClickListener clickListener;

    public RailworkListAdapter(View.OnClickListener listener, List<Information> railworkList) {
        // The adapter owns its own list, so the caller's entries are copied in rather than the
        // list being kept.
        this.informations = new ArrayList<>();
        addInformations(railworkList, false);
        this.clickListener = listener;
    }

    private void addInformations(List<Information> informations, boolean updateUI) {
        // A null list adds nothing, but updateUI can still trigger a refresh.
        if (informations != null) {
            this.informations.addAll(informations);
        }
        if (updateUI) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return informations.size();
    }

    /**
     * Appends rather than replaces, so passing entries that are already shown duplicates their
     * rows.
     */
    public void update(List<Information> informations) {
        addInformations(informations, true);
    }

    @Override
    public void onBindViewHolder(SimpleTextViewHolder viewHolder, int position) {
        Information information = informations.get(position);
        viewHolder.nameTextView.setText(information.getTitle());

        // Every row gets the same listener, which receives only the clicked view to tell rows
        // apart.
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public SimpleTextViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_railwork_info, viewGroup, false);
        return new SimpleTextViewHolder(view);
    }
}
