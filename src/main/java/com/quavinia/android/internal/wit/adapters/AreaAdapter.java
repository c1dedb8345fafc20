/*
 * Shows AreaDB entries as text rows, colours region rows differently from other areas, and reports
 * a tapped row's area to an AreaSelectedListener. The list passed in is kept by reference, so
 * whoever changes it must also notify the adapter.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.interfaces.listeners.AreaSelectedListener;
import com.quavinia.android.internal.wit.model.db.AreaDB;
import com.quavinia.android.internal.wit.viewholders.SimpleTextViewHolder;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<SimpleTextViewHolder> {
    private List<AreaDB> areas;
    private AreaSelectedListener listener;

    public AreaAdapter(AreaSelectedListener listener, List<AreaDB> areas) {
        this.listener = listener;
        // Kept by reference and must not be null, because getItemCount reads its size.
        this.areas = areas;
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleTextViewHolder simpleTextViewHolder, int position) {
        AreaDB area = areas.get(position);
        simpleTextViewHolder.nameTextView.setText(area.getLabel());

        // Region rows get grey_light_slate and other rows get grey_wild_blue_yonder. The colour is
        // set on every bind so a recycled row never keeps the previous item's colour.
        int color = area.isRegion() ? ContextCompat.getColor(simpleTextViewHolder.nameTextView.getContext(), R.color.grey_light_slate) : ContextCompat.getColor(simpleTextViewHolder.nameTextView.getContext(), R.color.grey_wild_blue_yonder);
        simpleTextViewHolder.nameTextView.setBackgroundColor(color);

        // A new listener is attached on each bind and captures this row's area, replacing the
        // listener a recycled holder still carries.
        simpleTextViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAreaSelected(area);
            }
        });
    }

    @Override
    public SimpleTextViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_area,
                viewGroup, false);
        return new SimpleTextViewHolder(layoutView);
    }
}
