/*
 * Lists AreaMap entries by area name, using the same badge row layout as AreaInfoAdapter but with
 * the badge always hidden. The constructor keeps the caller's list by reference in place of the
 * empty default. A row click is forwarded to an optional shared listener.
 */
package com.quavinia.android.internal.wit.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.AreaMap;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.viewholders.PastilleItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AreaMapAdapter extends RecyclerView.Adapter<PastilleItemViewHolder> {

    private List<AreaMap> areaMaps = new ArrayList<>();

    private View.OnClickListener clickListener;

    public AreaMapAdapter(View.OnClickListener clickListener, List<AreaMap> areaMaps) {
        this.clickListener = clickListener;
        // Replaces the initial empty list with the caller's reference, so passing null makes
        // getItemCount throw.
        this.areaMaps = areaMaps;
    }

    @Override
    public int getItemCount() {
        return areaMaps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PastilleItemViewHolder itemViewHolder, @SuppressLint("RecyclerView") int position) {
        AreaMap areaMap = areaMaps.get(position);

        itemViewHolder.mLabel.setText(areaMap.getAreaName());
        // The badge is hidden on every bind because this adapter has no count to show.
        itemViewHolder.mPastille.setVisibility(View.GONE);
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and clicks are then ignored.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public PastilleItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_pastille,
                viewGroup, false);
        return new PastilleItemViewHolder(layoutView);
    }
}
