/*
 * Lists message type names in item_text_pastille rows, each with a badge showing that type's count
 * from a map keyed by type. update() replaces the types and, if given, the counts map, then
 * refreshes everything. A tap hands the row's type string to a MessageWitTypeClickListener.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.viewholders.PastilleItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MessageWitTypeListAdapter extends RecyclerView.Adapter<PastilleItemViewHolder> {

    private List<String> types = new ArrayList<>();
    /**
     * Held by reference, not copied; it is replaced only when a non-null map is passed in.
     */
    private Map<String, Integer> counts;
    private MessageWitTypeClickListener typeClickListener;

    public MessageWitTypeListAdapter(MessageWitTypeClickListener clickListener, List<String> types, Map<String, Integer> counts) {
        this.typeClickListener = clickListener;
        this.counts = counts;
        replaceItems(types, counts, false);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public void update(List<String> types, Map<String, Integer> counts) {
        replaceItems(types, counts, true);
    }

    private void replaceItems(List<String> types, Map<String, Integer> counts, boolean notify) {
        this.types.clear();

        if (types != null) {
            this.types.addAll(types);
        }

        // update(types, null) keeps the previous map, so the old counts stay in use for the new
        // types.
        if (counts != null) {
            this.counts = counts;
        }

        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(PastilleItemViewHolder vHolder, int position) {

        final String type = types.get(position);
        // Every listed type must be a key in counts, because a missing key returns null and
        // unboxing it throws NullPointerException.
        int count = counts.get(type);

        // Capitalises the first letter and lowercases the rest, e.g. "aLERT" becomes "Alert"; an
        // empty type string would make substring(0, 1) throw.
        vHolder.mLabel.setText(String.format("%s%s", type.substring(0, 1).toUpperCase(), type.substring(1).toLowerCase()));
        vHolder.mPastille.setText(String.format(Locale.FRANCE, "%d", count));

        // A count of 0 hides the badge; it is set both ways because rows are recycled.
        vHolder.mPastille.setVisibility(count == 0 ? View.GONE : View.VISIBLE);

        // The listener captures the final type, so the callback gets the name as stored, not the
        // capitalised label.
        vHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeClickListener.onClickMessageWitTypeClicked(type);
            }
        });
    }

    @Override
    public PastilleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View pastilleView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_text_pastille, parent, false);

        return new PastilleItemViewHolder(pastilleView);
    }

    /**
     * Callback that receives the raw type string of the tapped row.
     */
    public interface MessageWitTypeClickListener {
        void onClickMessageWitTypeClicked(String type);
    }

}
