/*
 * Holds the previous and next buttons of a route list row; setButtonsListener makes them call
 * launchPreviousSearch and launchNextSearch on the given RouteListView.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.interfaces.views.RouteListView;

public class RouteButtonsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.launch_prev_routes)
    View mPreviousButton;

    @BindView(R.id.launch_next_routes)
    View mNextButton;

    public RouteButtonsViewHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }

    /**
     * This holder sets no click listeners on the buttons before this call; calling it again
     * replaces both with listeners on the new RouteListView.
     */
    public void setButtonsListener(final RouteListView listener) {
        mPreviousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.launchPreviousSearch();
            }
        });

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.launchNextSearch();
            }
        });
    }
}
