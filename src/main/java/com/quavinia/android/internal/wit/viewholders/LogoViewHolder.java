/*
 * Shows a Sims logo loaded with the given Picasso instance. When the Sims has a non-empty URL, a
 * click on the row opens that URL in an outside app and reports a tag event. One of the two
 * constructors supplies either a StationView or a RouteListView, and the click reports through
 * whichever was given. openUrl skips empty URLs and catches ActivityNotFoundException, so a click
 * with no app able to handle the link still records the event.
 */
package com.quavinia.android.internal.wit.viewholders;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Sims;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.interfaces.views.RouteListView;
import com.quavinia.android.internal.wit.interfaces.views.StationView;
import com.squareup.picasso.Picasso;

public class LogoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.multimodal_logo)
    ImageView mLogo;

    private StationView stationView = null;
    private RouteListView routeListView;
    private Picasso picasso;

    public LogoViewHolder(View view, StationView stationView, Picasso picasso) {
        super(view);
        ButterKnife.bind(this, view);
        this.stationView = stationView;
        this.picasso = picasso;
    }

    public LogoViewHolder(View view, RouteListView routeListView, Picasso picasso) {
        super(view);
        ButterKnife.bind(this, view);
        this.routeListView = routeListView;
        this.picasso = picasso;
    }

    public void bindData(final Sims sims) {
        loadLogo(itemView.getContext(), picasso, sims);
        // Turning clickability off means a reused holder whose new item has no URL does not react
        // to the listener left by an earlier item; setOnClickListener below makes the view
        // clickable again.
        itemView.setClickable(false);
        if (sims.getUrl() != null && !sims.getUrl().isEmpty()) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(sims.getUrl());
                    // With the StationView constructor routeListView stays null, and with the
                    // other constructor stationView stays null; this check picks whichever one was
                    // given.
                    if (stationView != null) {
                        stationView.tagEvent("gares", "clic_logo_SIM");
                    } else {
                        routeListView.tagEvent("gares", "clic_logo_SIM");
                    }
                }
            });
        }
    }

    private void loadLogo(final Context context, final Picasso picasso, final Sims sims) {
        picasso
                .load(sims.getImage())
                .into(mLogo);
    }

    private void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Context context = itemView.getContext();
        // If no app can handle the URI, startActivity throws ActivityNotFoundException, which is
        // caught here so that nothing is opened.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            return;
        }

    }
}
