/*
 * Shows nearby entry points as rows with a favorite toggle, a label and a formatted distance. The
 * adapter keeps its own copy of the entries, which updateList replaces. Each row's bind reads the
 * favorite state, wires the favorite icon to FavoritesHelper, and wires the row click to
 * selectStation. selectStation acts only on station entries: inside a Realm transaction it marks
 * the matching stored station as searched, then reports it to the BasicSearchView listener.
 */
package com.quavinia.android.internal.wit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.EntryPoint;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.FavoritesHelper;
import com.quavinia.android.internal.wit.helpers.SearchHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.interfaces.views.BasicSearchView;
import com.quavinia.android.internal.wit.model.SearchItem;
import com.quavinia.android.internal.wit.model.db.ReferentialStationDB;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Class adapting nearby entries
 */
public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.ViewHolder> {
    private List<EntryPoint> entries;
    private BasicSearchView listener;

    /**
     * Create a new instance of this class
     */
    public NearbyAdapter(List<EntryPoint> entries, BasicSearchView listener) {
        // Loads without notifying, since no RecyclerView observes the adapter yet. The listener is
        // set after loading, which works because loading never uses it.
        loadEntries(entries, false);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.entries.size();
    }

    /**
     * Update the list of entries with fresh data
     */
    public void updateList(List<EntryPoint> entries) {
        loadEntries(entries, true);
    }

    private void loadEntries(List<EntryPoint> entries, boolean notifyDatasetChanged) {
        // A null input gives an empty list, so getItemCount never sees null. A non-null input is
        // copied, so later changes to the caller's list only show after updateList.
        if(entries == null){
            this.entries = new ArrayList<>();
        }else{
            this.entries = new ArrayList<>(entries);
        }
        if(notifyDatasetChanged)
            notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bounds check skips binding when a position outside the current entries is requested.
        if(position < this.entries.size()) {
            EntryPoint entryPoint = this.entries.get(position);
            holder.bind(entryPoint);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_nearby, parent, false);
        return new ViewHolder(item);
    }

    /**
     * nested class for nearby item view holder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nearby_favorite)
        ImageView mFavoriteIcon;
        @BindView(R.id.nearby_place_name)
        TextView mPlaceName;
        @BindView(R.id.nearby_distance)
        TextView mDistance;

        /**
         * Class constructor for view already created
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void selectStation(final EntryPoint entryPoint){
            Realm realm = RealmHelper.getRealmInstance();
            // Entries whose type is not "st" do nothing when clicked.
            if("st".equals(entryPoint.getType())) {
                realm.beginTransaction();
                // The station is looked up by the entry's UIC inside the open transaction, so the
                // writes below are allowed.
                ReferentialStationDB referentialStationDB = realm.where(ReferentialStationDB.class).equalTo("uic", entryPoint.getUIC()).findFirst();
                if (referentialStationDB != null) {
                    referentialStationDB.setSearched(true);
                    referentialStationDB.setSearchDate(new Date());

                    // When more than ten stations are marked as searched, the one at index 10 of
                    // that result (the eleventh) is unmarked. This trims one entry per selection,
                    // in the order RealmHelper returns them.
                    RealmResults<ReferentialStationDB> searchedStations = RealmHelper.getSearchedStations();
                    if(searchedStations.size() > 10){
                        ReferentialStationDB station = searchedStations.get(10);
                        station.setSearched(false);
                    }
                    if (listener != null) {
                        listener.onItemSelected(SearchItem.STATION, referentialStationDB.getId(), referentialStationDB.getLabel());
                    }
                } else {
                    Toast.makeText(ViewHolder.this.itemView.getContext(), R.string.error_no_station_in_db, Toast.LENGTH_SHORT).show();
                }
                // The transaction is committed in both branches, including after the not-found
                // toast.
                realm.commitTransaction();
            }
        }

        /**
         * Bind the item with an entry point
         */
        public void bind(final EntryPoint entryPoint) {

            boolean isFavorite = FavoritesHelper.isStationFavorite(entryPoint.getUIC());
            mFavoriteIcon.setSelected(isFavorite);

            mFavoriteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new favorite state is the opposite of the icon's current selection,
                    // which bind set from FavoritesHelper.
                    boolean favorite = !mFavoriteIcon.isSelected();
                    FavoritesHelper.updateStationFavoriteStatus(entryPoint.getUIC(), favorite);
                    mFavoriteIcon.setSelected(favorite);
                }
            });
            mPlaceName.setText(entryPoint.getLabel());
            mDistance.setText(SearchHelper.formatDistance(entryPoint.getDistance()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectStation(entryPoint);
                }
            });
        }
    }
}
