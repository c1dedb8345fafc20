/*
 * Lists candidate routes, then a row of route buttons, and, when there are Sims entries, a
 * multimodal footer and one logo row per entry. The constructor and updateData both go through
 * setData, which copies the inputs into the adapter's own lists. getItemCount and getItemViewType
 * derive every row from those list sizes. Route clicks, the buttons and the logo rows report to
 * the RouteListView, and one Picasso instance from AppHelper is shared by all logo rows.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.Route;
import com.solsafen.core.ws.models.Sims;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.AppHelper;
import com.quavinia.android.internal.wit.interfaces.views.RouteListView;
import com.quavinia.android.internal.wit.viewholders.BasicViewHolder;
import com.quavinia.android.internal.wit.viewholders.LogoViewHolder;
import com.quavinia.android.internal.wit.viewholders.RouteButtonsViewHolder;
import com.quavinia.android.internal.wit.viewholders.RouteViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RouteChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Distinct row type ids, returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    private static final int TYPE_ROUTE_CHOICE = 11;
    private static final int TYPE_MULTIMODAL_FOOTER = 12;
    private static final int TYPE_ROUTE_BUTTONS = 13;
    private static final int TYPE_SIMS_LOGO_FOOTER = 14;

    private String routeLabel;
    private List<Route> routes = new ArrayList<>();
    private List<Sims> sims = new ArrayList<>();

    private RouteListView routeListView;
    private Picasso picasso;

    public RouteChoiceAdapter(RouteListView routeListView, List<Route> routes, List<Sims> sims, String routeLabel) {
        this.routeListView = routeListView;
        setData(routes, sims, routeLabel, false);
        picasso = AppHelper.getPicasso(routeListView.getCurrentContext());
    }

    @Override
    public int getItemCount() {
        // The buttons row is always present, while the footer and logos appear only when there are
        // Sims entries. With 3 routes and 2 Sims this gives 3 + 2 + 2 = 7 rows, and with no Sims
        // it gives 3 + 1 = 4.
        return routes.size() + (sims.isEmpty() ? 1 : sims.size() + 2);
    }

    @Override
    public int getItemViewType(int position) {
        if(position < routes.size()) {
            return TYPE_ROUTE_CHOICE;
        }
        // With 3 routes, positions 0 to 2 are routes, 3 is the buttons row, 4 is the footer, and 5
        // onwards are logos.
        if(position == routes.size()) {
            return TYPE_ROUTE_BUTTONS;
        }
        if(position == routes.size() + 1) {
            return TYPE_MULTIMODAL_FOOTER;
        }
        return TYPE_SIMS_LOGO_FOOTER;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // TYPE_MULTIMODAL_FOOTER has no case here, so its row shows the inflated layout unchanged.
        switch (getItemViewType(position)) {
            case TYPE_ROUTE_CHOICE:
                Route route = routes.get(position);
                ((RouteViewHolder) holder).bindData(route, routeLabel);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's adapter position at click time rather than the
                        // position captured at bind time.
                        routeListView.onRouteSelected(routes.get(holder.getAdapterPosition()));
                    }
                });
                break;
            case TYPE_ROUTE_BUTTONS:
                ((RouteButtonsViewHolder) holder).setButtonsListener(routeListView);
                break;
            case TYPE_SIMS_LOGO_FOOTER:
                // Subtracts the routes, the buttons row and the footer, so with 3 routes position
                // 5 shows Sims entry 0.
                position = position - routes.size() - 2;
                Sims simsLogo = sims.get(position);
                ((LogoViewHolder)holder).bindData(simsLogo);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_ROUTE_CHOICE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_choice, parent, false);
                return new RouteViewHolder(view);
            case TYPE_ROUTE_BUTTONS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_buttons, parent, false);
                return new RouteButtonsViewHolder(view);
            case TYPE_MULTIMODAL_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multimodal_footer, parent, false);
                return new BasicViewHolder(view);
            case TYPE_SIMS_LOGO_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sims_logo, parent, false);
                return new LogoViewHolder(view, routeListView, picasso);
            default:
                return null;
        }
    }

    public void updateData(List<Route> routes, List<Sims> sims, String routeLabel) {
        setData(routes, sims, routeLabel, true);
    }

    /**
     * Clears before copying, so the adapter keeps its own lists whatever the caller later does
     * with theirs. routes must be non-null because addAll would throw on null, while null sims
     * counts as empty.
     */
    private void setData(List<Route> routes, List<Sims> sims, String routeLabel, boolean updateUI) {
        this.routes.clear();
        this.routes.addAll(routes);
        this.sims.clear();
        if(sims != null) {
            this.sims.addAll(sims);
        }
        this.routeLabel = routeLabel;
        // The constructor passes false, so no change notification is sent while the adapter is
        // being built.
        if (updateUI) {
            notifyDataSetChanged();
        }
    }
}
