/*
 * Lists regional information with a count badge for each region. The adapter owns its list: the
 * constructor fills it without notifying, and update refreshes it with a full data-set change. A
 * region whose information list is null is shown as still loading. Otherwise the badge shows the
 * count and is hidden when the count is zero. All rows share one click listener.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.model.RegionalInformation;
import com.quavinia.android.internal.wit.viewholders.PastilleItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AreaInfoAdapter extends RecyclerView.Adapter<PastilleItemViewHolder> {

    private List<RegionalInformation> regionalInformations = new ArrayList<>();

    private View.OnClickListener clickListener;

    public AreaInfoAdapter(View.OnClickListener clickListener, List<RegionalInformation> regionalInformations) {
        this.clickListener = clickListener;
        replaceData(regionalInformations, false);
    }

    /**
     * Copies the given entries into the owned list, and null input leaves it empty. The
     * constructor passes notify false because no view is observing the adapter yet.
     */
    private void replaceData(List<RegionalInformation> regionalInformations, boolean notify) {
        this.regionalInformations.clear();
        if (regionalInformations != null) {
            this.regionalInformations.addAll(regionalInformations);

        }

        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return regionalInformations.size();
    }

    public void update(List<RegionalInformation> regionalInformations) {
        replaceData(regionalInformations, true);
    }

    @Override
    public void onBindViewHolder(@NonNull PastilleItemViewHolder itemViewHolder,
                                 int position) {
        RegionalInformation regionalInformation = regionalInformations.get(position);
        String regionName = regionalInformation.getAreaLabel();
        List<Information> informationList = regionalInformation.getInformationList();

        itemViewHolder.mLabel.setText(regionName);
        // Every row gets the same listener, which receives the clicked view but not the position
        // or the item.
        itemViewHolder.itemView.setOnClickListener(clickListener);

        // A null list means the region's information has not loaded yet, so the badge and the
        // loader are both shown.
        if (informationList == null) {
            itemViewHolder.mPastille.setVisibility(View.VISIBLE);
            itemViewHolder.mLoader.setVisibility(View.VISIBLE);
        } else {
            // For example, 3 items show a visible badge "3", while 0 items set the text "0" but
            // hide the badge. The loader is hidden in both cases.
            itemViewHolder.mPastille.setVisibility(informationList.isEmpty() ? View.GONE: View.VISIBLE);
            // Locale.FRANCE fixes how the digits are formatted, whatever the device locale is.
            itemViewHolder.mPastille.setText(String.format(Locale.FRANCE, "%d", informationList.size()));
            itemViewHolder.mLoader.setVisibility(View.GONE);
        }
    }

    @Override
    public PastilleItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                     int i) {
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_pastille,
                viewGroup, false);
        return new PastilleItemViewHolder(layoutView);
    }

}
