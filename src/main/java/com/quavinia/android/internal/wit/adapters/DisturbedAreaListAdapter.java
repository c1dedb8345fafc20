/*
 * Lists DisturbedArea entries in item_text_pastille rows, each showing the area label and a badge
 * with its disturbance count. The adapter copies the given areas into its own list, and update()
 * replaces them and refreshes the whole list. One click listener, given at construction, is set on
 * every row.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.DisturbedArea;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.viewholders.PastilleItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DisturbedAreaListAdapter extends RecyclerView.Adapter<PastilleItemViewHolder> {

    private List<DisturbedArea> areas = new ArrayList<>();
    private View.OnClickListener clickListener;

    public DisturbedAreaListAdapter(View.OnClickListener clickListener, List<DisturbedArea> areas) {
        this.clickListener = clickListener;
        // No notify in the constructor, because nothing observes the adapter yet.
        replaceItems(areas, false);
    }

    private void replaceItems(List<DisturbedArea> areas, boolean notify) {
        this.areas.clear();

        // A null argument clears the list to empty.
        if (areas != null) {
            this.areas.addAll(areas);
        }

        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    public void update(List<DisturbedArea> areas) {
        replaceItems(areas, true);
    }

    @Override
    public void onBindViewHolder(PastilleItemViewHolder vHolder, int position) {

        DisturbedArea area = areas.get(position);

        vHolder.mLabel.setText(area.getLabel());
        // The count is formatted as a plain integer, e.g. 12 becomes "12".
        vHolder.mPastille.setText(String.format(Locale.FRANCE, "%d", area.getNumberOfDisturbances()));

        // A count of 0 hides the badge, and 3 shows it with "3"; visibility is set both ways
        // because rows are recycled.
        vHolder.mPastille.setVisibility(area.getNumberOfDisturbances() == 0 ? View.GONE : View.VISIBLE);

        vHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public PastilleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View pastilleView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_text_pastille, parent, false);

        return new PastilleItemViewHolder(pastilleView);
    }

}
