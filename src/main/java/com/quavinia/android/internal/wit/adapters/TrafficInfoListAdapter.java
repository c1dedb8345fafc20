/*
 * Shows a list of traffic information entries as text rows, each with its marker view hidden, its
 * title rendered as HTML and the same click listener attached. The adapter keeps its own list,
 * filled by copying from the list given to the constructor or to update, which also refreshes the
 * whole view.
 */
package com.quavinia.android.internal.wit.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.viewholders.PastilleItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/***************************************************
 * Used to handle traffic notification in help view
 ***************************************************/
public class TrafficInfoListAdapter extends RecyclerView.Adapter<PastilleItemViewHolder>{

    // Variables ------------------------------------------------------------------------
    private List<Information>   items           = new ArrayList<>();
    private View.OnClickListener itemClickListener;
    // =============================================================================================

    // Constructor ----------------------------------------------------------------------
    public TrafficInfoListAdapter(View.OnClickListener onClickListener, List<Information> items){
        // The first copy is made without notifying, since no observer is attached to an adapter
        // still being built; the listener is only read later, at bind time.
        setItems(items, false);
        this.itemClickListener = onClickListener;
    }
    // =============================================================================================

    // Private methods ------------------------------------------------------------------
    private void setItems(List<Information> items, boolean notify){
        // The contents are copied rather than the list kept, so later changes to the caller's list
        // are not seen; a null list leaves the adapter empty.
        this.items.clear();
        if(items != null){
            this.items.addAll(items);
        }

        if(notify){
            notifyDataSetChanged();
        }
    }
    // =============================================================================================

    // Public methods -------------------------------------------------------------------
    @Override
    public int getItemCount() {
        return items.size();
    }

    public void update(List<Information> items){
        setItems(items, true);
    }
    // =============================================================================================

    // Container methods ----------------------------------------------------------------
    @Override
    public void onBindViewHolder(PastilleItemViewHolder holder, int position) {
        Information item = items.get(position);
        // The marker view is hidden on every bind, so recycled rows never show it.
        holder.mPastille.setVisibility(View.GONE);
        // Titles are parsed as HTML, so markup in them appears as formatting rather than as raw
        // text.
        holder.mLabel.setText(Html.fromHtml(item.getTitle()));
        // One shared listener serves every row; it receives the clicked row's view, not its
        // Information item.
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public PastilleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_pastille, parent, false);
        return new PastilleItemViewHolder(itemView);
    }
    // =============================================================================================
}
