/*
 * Feeds a RecyclerView with a station's multimodal departures, laid out as the sorted departures,
 * then one filter bar, one footer, and one logo row per Sims entry. loadData copies the incoming
 * departures and sorts them by first departure time, and applyFilters then rebuilds
 * filteredDepartures from the six mode-selection flags. Those flags are shared state:
 * FilterViewHolder reads them to draw its buttons and writes them back through applyFilters when a
 * button is clicked. Rows are mapped to types purely by arithmetic on the size of
 * filteredDepartures, so getItemViewType, onBindViewHolder and getItemCount must agree on that
 * layout.
 */
package com.quavinia.android.internal.wit.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.MMDeparture;
import com.solsafen.core.ws.models.Sims;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.AppHelper;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.interfaces.views.StationView;
import com.quavinia.android.internal.wit.viewholders.BasicViewHolder;
import com.quavinia.android.internal.wit.viewholders.LogoViewHolder;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Class handling the multimodal schedule list
 */
public class MultimodalScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The mode flags start as true, so the first load shows every departure. They survive
     * updateList calls because loadData reapplies them.
     */
    private boolean busSelected = true;
    private boolean carSelected = true;
    private boolean metroSelected = true;
    private boolean tramSelected = true;
    private boolean othersSelected = true;
    private boolean allSelected = true;

    private List<MMDeparture> departures = new ArrayList<>();
    private List<MMDeparture> filteredDepartures = new ArrayList<>();
    private List<Sims> sims = new ArrayList<>();
    private StationView stationView;
    private Picasso picasso;

    /**
     * Create a new instance of this class
     */
    public MultimodalScheduleAdapter(List<MMDeparture> mmDepartures, List<Sims> sims, StationView stationView) {
        loadData(mmDepartures, sims, false);
        this.stationView = stationView;
        this.picasso = AppHelper.getPicasso(stationView.getCurrentContext());
    }

    /**
     * Clear the schedules list
     */
    public void clearList() {
        this.departures.clear();
        this.filteredDepartures.clear();
        notifyDataSetChanged();
    }

    /**
     * Return the count of items in the list
     */
    @Override
    public int getItemCount() {
        // The filter bar, footer and sims rows appear only when there is at least one departure,
        // even when the filters hide all of them. Example: 3 filtered departures and 2 sims give 3
        // + 2 + 2 = 7 rows.
        return this.departures.size() == 0 ? 0 : filteredDepartures.size() + sims.size() + 2;
    }

    // 0: departure, 1: filter bar, 2: footer, 3: sims logo
    @Override
    public int getItemViewType(int position) {
        // Example with 3 filtered departures: positions 0 to 2 are departures, 3 is the filter
        // bar, 4 is the footer, and 5 onward are sims logos.
        if (position < filteredDepartures.size()) {
            return 0;
        } else if (position == filteredDepartures.size()) {
            return 1;
        } else if (position == filteredDepartures.size() + 1) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Bind the view holder with the schedule
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        // Type 2, the footer, needs no binding, so it has no branch here.
        if (viewType == 0) {
            MMDeparture departure = filteredDepartures.get(position);
            ((MultiModalViewHolder) viewHolder).bind(departure);
        } else if (viewType == 1) {
            ((FilterViewHolder) viewHolder).updateSelection();
        } else if (viewType == 3) {
            // Sims rows start two past the last departure. With 3 departures the first sims row is
            // at position 5, so position 6 maps to sims index 1.
            int firstSimsIndex = filteredDepartures.size() + 2;
            int simsPosition = position - firstSimsIndex;

            ((LogoViewHolder) viewHolder).bindData(this.sims.get(simsPosition));
        }
    }

    /**
     * Create a new line holder for the schedule line
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                View filterItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_multimodal_filter, viewGroup, false);
                viewHolder = new MultimodalScheduleAdapter.FilterViewHolder(filterItem);
                break;
            case 2:
                View footer = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_multimodal_footer, viewGroup, false);
                viewHolder = new BasicViewHolder(footer);
                break;
            case 3:
                View simsItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sims_logo, viewGroup, false);
                viewHolder = new LogoViewHolder(simsItem, stationView, this.picasso);
                break;
            // Type 0 reaches this default branch, and so does any other unlisted type.
            default:
                View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_multimodal_schedule, viewGroup, false);
                viewHolder = new MultiModalViewHolder(item, stationView);
                break;
        }
        return viewHolder;
    }

    /**
     * Update the current list with fresh data
     */
    public void updateList(List<MMDeparture> mmDepartures, List<Sims> sims) {
        loadData(mmDepartures, sims, true);
    }

    private void loadData(List<MMDeparture> mmDepartures, List<Sims> sims, boolean notifyDatasetChanged) {
        // The old list is emptied before it is replaced. When mmDepartures is null, that emptied
        // list stays, so getItemCount returns 0 and no rows are shown at all.
        this.departures.clear();
        if (mmDepartures != null)
            this.departures = new ArrayList<>(mmDepartures);
        //sort schedules by date
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.FRANCE);
        // Orders by the first departure time only. Entries with no times, or times that fail to
        // parse, sort after timed ones. Collections.sort is stable, so such ties keep their input
        // order.
        Collections.sort(this.departures, (departure1, departure2) -> {
            Date date1 = firstDepartureDate(departure1, dateFormat);
            Date date2 = firstDepartureDate(departure2, dateFormat);
            if (date1 == null || date2 == null) {
                return date1 == null ? (date2 == null ? 0 : 1) : -1;
            }
            return date1.compareTo(date2);
        });

        //apply current filters
        this.applyFilters(busSelected, carSelected, metroSelected, tramSelected, othersSelected, allSelected);

        // A null sims argument leaves an empty list, so no logo rows follow the footer.
        this.sims.clear();
        if (sims != null) {
            this.sims = new ArrayList<>(sims);
        }

        if (notifyDatasetChanged) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the parsed first entry of the departure's time list. It returns null when that list
     * is null, empty or cannot be parsed, and the sort places null after timed entries.
     */
    private static Date firstDepartureDate(MMDeparture departure, SimpleDateFormat dateFormat) {
        List<String> times = departure.getDepartures();
        if (times == null || times.isEmpty()) {
            return null;
        }
        try {
            // The string must match the pattern with a zone suffix; otherwise it counts as untimed.
            return dateFormat.parse(times.get(0));
        } catch (ParseException parseException) {
            return null;
        }
    }

    private void applyFilters(boolean bus, boolean car, boolean metro, boolean tram, boolean other, boolean all) {
        
        // The flags are stored before filtering, so FilterViewHolder.updateSelection redraws the
        // buttons from the same values the list was built with.
        this.allSelected = all;
        this.othersSelected = other;
        this.tramSelected = tram;
        this.metroSelected = metro;
        this.carSelected = car;
        this.metroSelected = metro;
        this.busSelected = bus;

        //filter departures to keep selected only if all is not enabled
        if (all) {
            filteredDepartures = new ArrayList<>(departures);
        } else {
            filteredDepartures.clear();
            for (MMDeparture departure : departures) {
                if (matchesFilter(departure.getMode(), bus, car, metro, tram, other)) {
                    filteredDepartures.add(departure);
                }
            }
        }
        // This notify runs on every call, including the call from the constructor before any
        // RecyclerView observes the adapter.
        notifyDataSetChanged();
    }

    private boolean matchesFilter(String mode, boolean bus, boolean car, boolean metro, boolean tram, boolean other) {
        // A departure is kept if any selected category lists its mode. A mode listed in none of
        // the five constant sets is never kept while all is off.
        return (Constants.BUS_FILTERS.contains(mode) && bus) ||
                (Constants.CAR_FILTERS.contains(mode) && car) ||
                (Constants.METRO_FILTERS.contains(mode) && metro) ||
                (Constants.TRAM_FILTERS.contains(mode) && tram) ||
                (Constants.OTHERS_FILTERS.contains(mode) && other);
    }

    /**
     * Multimodal view holder
     */
    class MultiModalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.schedule_time)
        TextView mTime;
        @BindView(R.id.mm_stop)
        TextView mStop;
        @BindView(R.id.mm_distributor)
        TextView mNetwork;
        @BindView(R.id.mm_name)
        TextView mLineName;
        @BindView(R.id.mm_direction)
        TextView mDirection;
        @BindView(R.id.mm_walk)
        ImageView mWalkIcon;

        private StationView stationView;

        /**
         * Create a new instance for this class
         */
        MultiModalViewHolder(View itemView, StationView stationView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.stationView = stationView;
        }

        /**
         * Bind the line with object data
         */
        public void bind(@NonNull MMDeparture departure) {
            // Only the first departure time is shown, converted by DateHelper from the pattern
            // with a zone suffix to hours and minutes, such as 14h05. An empty or null list clears
            // the text, so a recycled row shows no stale time.
            if (departure.getDepartures() != null && !departure.getDepartures().isEmpty()) {
                String time = DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz", "HH'h'mm", departure.getDepartures().get(0));
                mTime.setText(time);
            } else {
                mTime.setText("");
            }
            // Visibility is set in both branches because holders are recycled: a row hidden for
            // one departure must reappear for the next.
            if(TextUtils.isEmpty(departure.getNetwork())){
                mNetwork.setVisibility(View.GONE);
            }else {
                mNetwork.setVisibility(View.VISIBLE);
                mNetwork.setText(departure.getNetwork());
            }
            String mode = String.format("%1$s - %2$s", departure.getMode(), departure.getLine());
            mLineName.setText(mode);
            mStop.setText(departure.getStop());
            mDirection.setText(departure.getDestination());
            // A zero latitude or longitude counts as no position. The icon then becomes INVISIBLE,
            // which keeps its space in the layout, and openMaps does nothing on click.
            boolean isWalkIconActive = departure.getLatitude() != 0.0d && departure.getLongitude() != 0.0d;
            mWalkIcon.setVisibility(isWalkIconActive ? View.VISIBLE : View.INVISIBLE);

            // Each bind installs a new listener in place of the previous one, so a click always
            // refers to the departure currently shown in this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MultiModalViewHolder.this.openMaps(MultiModalViewHolder.this.itemView.getContext(), departure);
                    MultiModalViewHolder.this.stationView.tagEvent("gares", "cartes_trajet_station_MM");
                }
            });
        }

        private void openMaps(Context context, MMDeparture departure) {
            double latitude = departure.getLatitude();
            double longitude = departure.getLongitude();
            if (latitude != 0.0d && longitude != 0.0d) {
                // Builds a navigation URI toward the coordinates in walking mode, for example
                // "48.85,2.35&mode=w", and restricts the intent to the maps app package.
                String placeInfo = latitude + "," + longitude + "&mode=w";
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + placeInfo);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                try {
                    context.startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    // Without that app nothing is opened.
                }
            }
        }
    }

    class FilterViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        @BindView(R.id.busFilter)
        View mBusFilter;
        @BindView(R.id.carFilter)
        View mCarFilter;
        @BindView(R.id.metroFilter)
        View mMetroFilter;
        @BindView(R.id.tramwayFilter)
        View mTramwayFilter;
        @BindView(R.id.otherFilter)
        View mOtherFilter;
        @BindView(R.id.allFilter)
        View mAllFilter;

        private List<View> filterViews;

        public FilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            filterViews = Arrays.asList(mBusFilter, mCarFilter, mMetroFilter, mTramwayFilter, mOtherFilter, mAllFilter);
        }

        /**
         * Called on each bind of the filter row. It redraws the buttons from the adapter's flags,
         * so a recycled filter row shows the current selection.
         */
        public void updateSelection(){
            mBusFilter.setSelected(busSelected);
            mCarFilter.setSelected(carSelected);
            mMetroFilter.setSelected(metroSelected);
            mTramwayFilter.setSelected(tramSelected);
            mOtherFilter.setSelected(othersSelected);
            mAllFilter.setSelected(allSelected);
            //set click listener to all views
            for(View view : filterViews){
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Example: with every filter on, tapping bus turns bus off, and since one mode is now
            // off, all turns off too. applyFilters then keeps only car, metro, tram and other
            // departures. Tapping all instead sets every button to all's new state.
            v.setSelected(!v.isSelected());
            if(v != mAllFilter) {
                boolean allSelected = true;
                for(View filterView : filterViews){
                    // Once one mode button is found unselected, the flag stays false for the rest
                    // of the loop.
                    if(filterView != mAllFilter && (!allSelected || !filterView.isSelected())){
                        allSelected = false;
                    }
                }
                mAllFilter.setSelected(allSelected);
            }else {
                //update all other views selection
                for(View filterView : filterViews){
                    filterView.setSelected(mAllFilter.isSelected());
                }
            }
            // The adapter's flags are rebuilt from the buttons' selected states. applyFilters then
            // refreshes the whole list, which rebinds this row as well.
            MultimodalScheduleAdapter.this.applyFilters(mBusFilter.isSelected(), mCarFilter.isSelected(), mMetroFilter.isSelected(), mTramwayFilter.isSelected(), mOtherFilter.isSelected(), mAllFilter.isSelected());
        }
    }
}
