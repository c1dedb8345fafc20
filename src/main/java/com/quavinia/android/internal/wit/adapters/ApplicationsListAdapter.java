/*
 * Lists OtherApplication items in a RecyclerView. Each row is bound by an
 * ApplicationListViewHolder, which receives the shared click listener when it is created.
 * updateApplications replaces the whole list and reports a removal followed by an insertion,
 * rather than a single data-set change.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.OtherApplication;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.interfaces.listeners.OnOtherAppClickedListener;
import com.quavinia.android.internal.wit.viewholders.ApplicationListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ApplicationsListAdapter extends RecyclerView.Adapter<ApplicationListViewHolder> {
    /**
     * This list belongs to the adapter. updateApplications copies the caller's elements into it
     * instead of keeping the caller's list.
     */
    private List<OtherApplication> applications = new ArrayList<>();
    private OnOtherAppClickedListener listener;

    public ApplicationsListAdapter(OnOtherAppClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return applications.size();
    }

    public void updateApplications(List<OtherApplication> newApplications) {
        // The count is taken before clear so the removal notice covers every old row. For example,
        // 3 old applications give notifyItemRangeRemoved(0, 3).
        int removedCount = applications.size();
        applications.clear();
        notifyItemRangeRemoved(0, removedCount);
        // newApplications must be non-null. An empty list leaves the adapter empty, and only the
        // removal is reported.
        if (!newApplications.isEmpty()) {
            applications.addAll(newApplications);
            notifyItemRangeInserted(0, applications.size());
        }

    }

    @Override
    public void onBindViewHolder(ApplicationListViewHolder applicationListViewHolder, int position) {
        OtherApplication application = applications.get(position);

        applicationListViewHolder.bindItem(application);
    }

    @Override
    public ApplicationListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_application_for_list,
                viewGroup, false);
        ApplicationListViewHolder result = new ApplicationListViewHolder(layoutView);
        // The listener is set once per holder at creation, not on each bind.
        result.setListener(listener);

        return result;
    }
}
