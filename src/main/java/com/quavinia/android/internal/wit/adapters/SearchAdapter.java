/*
 * Feeds a RecyclerView of search suggestions built from two sections, favorites followed by
 * recents, which callers fill with header strings, placeholders and database model objects.
 * getItemViewType picks a view type from each item's class, onCreateViewHolder inflates the
 * matching row, and onBindViewHolder hands the row its item, the shared BasicSearchView and
 * whether it sits in the favorites section. Station, route and circulation rows persist favorite
 * toggles and searches through Realm, then edit the adapter's own lists in place and send
 * fine-grained notifications, so list contents and notifications must stay in step.
 */
package com.quavinia.android.internal.wit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.FavoritesHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.interfaces.views.BasicSearchView;
import com.quavinia.android.internal.wit.model.PlaceHolder;
import com.quavinia.android.internal.wit.model.SearchItem;
import com.quavinia.android.internal.wit.model.db.CirculationDB;
import com.quavinia.android.internal.wit.model.db.ReferentialCityDB;
import com.quavinia.android.internal.wit.model.db.ReferentialStationDB;
import com.quavinia.android.internal.wit.model.db.RouteDB;
import com.quavinia.android.internal.wit.viewholders.search.AddressViewHolder;
import com.quavinia.android.internal.wit.viewholders.search.CityViewHolder;
import com.quavinia.android.internal.wit.viewholders.search.HeaderViewHolder;
import com.quavinia.android.internal.wit.viewholders.search.PlaceHolderViewHolder;
import com.quavinia.android.internal.wit.viewholders.search.SearchViewHolder;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; each must
     * be distinct, and their numeric order carries no meaning. CITY and DEFAULT inflate the same
     * layout but get different holders.
     */
    private static final int STATION = 1;
    private static final int RECENT_TRIP = 2;
    private static final int CITY = 6;
    private static final int PLACE_HOLDER = 4;
    private static final int ROUTE = 5;
    private static final int DEFAULT = 3;
    private static final int HEADER = 0;

    /**
     * Read by station rows only: when true, their star is hidden and no favorite toggling is
     * offered.
     */
    private boolean favoriteIconHidden = false;

    /**
     * Adapter-owned lists, refilled by setLists and edited in place by the row holders; adapter
     * positions run through favoriteItems first, then recentItems.
     */
    private List<Object> favoriteItems = new ArrayList<>();
    private List<Object> recentItems = new ArrayList<>();
    private BasicSearchView searchView;
    /**
     * When false, station and circulation toggles only persist the flag and redraw rows, leaving
     * favoriteItems unchanged; route toggles ignore it.
     */
    private boolean displayingFavorites = true;

    public SearchAdapter(List<Object> favoriteItems, List<Object> recentItems, BasicSearchView searchView) {
        this(favoriteItems, recentItems, searchView, false);
    }

    /**
     * Copies both lists without a change notification; a null list leaves that section empty.
     */
    public SearchAdapter(List<Object> favoriteItems, List<Object> recentItems, BasicSearchView searchView, boolean isFavoriteIconHidden) {
        setLists(favoriteItems, recentItems, false);
        this.favoriteIconHidden = isFavoriteIconHidden;
        this.searchView = searchView;
    }

    /**
     * Maps an adapter position onto the two sections: with 3 favorites and 2 recents, positions 0
     * to 2 read favoriteItems and position 4 gives recentItems.get(1). Positions at or past the
     * total count throw IndexOutOfBoundsException.
     */
    private Object getItem(int position) {
        return position >= favoriteItems.size() ? recentItems.get(position - favoriteItems.size()) : favoriteItems.get(position);
    }

    @Override
    public int getItemCount() {
        return favoriteItems.size() + recentItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof String) {
            return HEADER;
        } else if (item instanceof PlaceHolder) {
            return PLACE_HOLDER;
        } else if (item instanceof ReferentialStationDB) {
            return STATION;
        } else if (item instanceof CirculationDB) {
            return RECENT_TRIP;
        } else if (item instanceof RouteDB) {
            return ROUTE;
        } else if (item instanceof ReferentialCityDB) {
            return CITY;
        }

        return DEFAULT;
    }

    /**
     * Only stores the flag; no rows are rebound, so it changes later favorite toggles, not what is
     * shown now.
     */
    public void setDisplayingFavorites(boolean displayingFavorites) {
        this.displayingFavorites = displayingFavorites;
    }

    /**
     * Replaces both sections and redraws everything through notifyDataSetChanged.
     */
    public void updateLists(List<Object> favoriteItems, List<Object> recentItems) {
        setLists(favoriteItems, recentItems, true);
    }

    /**
     * Clears and refills the adapter's own lists rather than keeping the callers' list objects, so
     * the holders' in-place edits do not reach the caller's lists.
     */
    private void setLists(List<Object> favoriteItems, List<Object> recentItems, boolean updateList) {
        this.favoriteItems.clear();
        if (favoriteItems != null) {
            this.favoriteItems.addAll(favoriteItems);
        }

        this.recentItems.clear();
        if (recentItems != null) {
            this.recentItems.addAll(recentItems);
        }
        if (updateList) notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // The third argument is true only for rows inside the favorites section; the holders use
        // it to pick the analytics action.
        holder.setDataOnBind(searchView, getItem(position), position < favoriteItems.size());
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchViewHolder viewHolder;
        View layout;
        Context context = parent.getContext();

        switch (viewType) {
            case ROUTE:
                layout = LayoutInflater.from(context).inflate(R.layout.item_route, parent, false);
                viewHolder = new RouteViewHolder(layout);
                break;
            case HEADER:
                layout = LayoutInflater.from(context).inflate(R.layout.item_list_header, parent, false);
                viewHolder = new HeaderViewHolder(layout);
                break;
            case STATION:
                layout = LayoutInflater.from(context).inflate(R.layout.item_search_station, parent, false);
                viewHolder = new StationViewHolder(layout);
                break;
            case RECENT_TRIP:
                layout = LayoutInflater.from(context).inflate(R.layout.item_circulation, parent, false);
                viewHolder = new CirculationViewHolder(layout);
                break;
            case PLACE_HOLDER:
                layout = LayoutInflater.from(context).inflate(R.layout.item_placeholder, parent, false);
                viewHolder = new PlaceHolderViewHolder(layout);
                break;
            case CITY:
                layout = LayoutInflater.from(context).inflate(R.layout.item_simple_tv_separator, parent, false);
                viewHolder = new CityViewHolder(layout);
                break;
            case DEFAULT:
            default:
                layout = LayoutInflater.from(context).inflate(R.layout.item_simple_tv_separator, parent, false);
                viewHolder = new AddressViewHolder(layout);
                break;
        }

        return viewHolder;
    }

    /**
     * Station row: shows the label and a star that toggles the favorite flag; a tap records the
     * search and reports the selection.
     */
    class StationViewHolder extends SearchViewHolder {
        @BindView(R.id.search_item_station_name_tview)
        TextView mStationName;
        @BindView(R.id.search_item_station_fav_imgview)
        ImageView mStarIcon;

        StationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setDataOnBind(BasicSearchView searchView, final Object dataObject, boolean fromFavorites) {
            final ReferentialStationDB station = (ReferentialStationDB) dataObject;
            mStationName.setText(station.getLabel());

            if (!favoriteIconHidden) {
                mStarIcon.setSelected(station.isFavorite());
                mStarIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!station.isFavorite()) {
                            // The reported count is taken before the change and adjusted by the
                            // expected result: one more when adding, one less when removing.
                            SearchAdapter.this.searchView.tagEvent("gares", "ajout_favoris", Integer.toString(FavoritesHelper.getFavoriteStations().size() + 1));
                            addFavoriteStation(station, itemView.getContext());
                        } else {
                            SearchAdapter.this.searchView.tagEvent("gares", "supression_favoris", Integer.toString(FavoritesHelper.getFavoriteStations().size() - 1));
                            removeFavoriteStation(station);
                        }
                    }
                });
            } else {
                mStarIcon.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The search is stored and reported to the search view before the analytics
                    // event, whose action depends on the section of the tapped row.
                    markSearched(station);
                    if (fromFavorites) {
                        SearchAdapter.this.searchView.tagEvent("gares", "favoris");
                    } else {
                        SearchAdapter.this.searchView.tagEvent("gares", "recherches_recentes");
                    }
                }
            });
        }

        /**
         * Marks the station searched with the current time, then trims the searched list inside
         * the same write transaction. The selection callback runs only after the commit and is
         * skipped when no search view was given.
         */
        private void markSearched(ReferentialStationDB station) {
            Realm realm = RealmHelper.getRealmInstance();

            realm.beginTransaction();
            station.setSearched(true);
            station.setSearchDate(new Date());

            final RealmResults<ReferentialStationDB> results = RealmHelper.getSearchedStations();

            //remove excess items
            final int maxItems = 10;
            // With 11 results, the item at index 10 is unmarked, leaving 10; only one item is
            // unmarked per call.
            if (results.size() > maxItems) {
                final ReferentialStationDB item = results.get(maxItems);
                item.setSearched(false);
            }

            realm.commitTransaction();

            if (searchView != null) {
                searchView.onItemSelected(SearchItem.STATION, station.getId(), station.getLabel());
            }
        }

        /**
         * Refuses when the favorites limit is reached, showing the dialog and changing nothing.
         * Otherwise it commits the flag and redraws this row; with favorites displayed, it also
         * appends the station and drops the placeholder.
         */
        private void addFavoriteStation(ReferentialStationDB station, Context context) {
            if (!FavoritesHelper.isAddFavoriteStationsAllowed()) {
                FavoritesHelper.showDialogForMaxFavorite(context);
                return;
            }

            Realm realm = RealmHelper.getRealmInstance();
            realm.beginTransaction();
            station.setFavorite(true);
            realm.commitTransaction();

            notifyItemChanged(getAdapterPosition());

            if (displayingFavorites) {
                favoriteItems.add(favoriteItems.size(), station);
                notifyItemInserted(favoriteItems.size() - 1);

                // Expects the header string at index 0: [header, placeholder] becomes [header,
                // placeholder, station] with an insert at 2, then [header, station] with a removal
                // at 1.
                if (favoriteItems.get(1) instanceof PlaceHolder) {
                    favoriteItems.remove(1);
                    notifyItemRemoved(1);
                }
            }
        }

        /**
         * Clears the stored flag. With favorites displayed, the station's row leaves the favorites
         * section; otherwise only this row is redrawn.
         */
        private void removeFavoriteStation(ReferentialStationDB station) {

            Realm realm = RealmHelper.getRealmInstance();
            realm.beginTransaction();
            station.setFavorite(false);
            realm.commitTransaction();

            if (displayingFavorites) {
                // The position is read before the removal, because indexOf no longer finds the
                // station afterwards.
                notifyItemRemoved(favoriteItems.indexOf(station));

                favoriteItems.remove(station);
                // Size 1 means only the header is left, so a placeholder is appended at adapter
                // position 1.
                if (favoriteItems.size() == 1) {
                    Context context = itemView.getContext();
                    favoriteItems.add(new PlaceHolder(context.getString(R.string.stations_no_favorite)));
                    notifyItemInserted(1);
                }

                int mRecentIndex;
                // A copy of the station in recents needs its star redrawn; its position uses the
                // favorites size after the resize. For example, favorites [header, placeholder]
                // with the station at recents index 2 gives position 4.
                if (recentItems.contains(station)) {
                    mRecentIndex = recentItems.indexOf(station) + favoriteItems.size();
                    SearchAdapter.this.notifyItemChanged(mRecentIndex);
                }
            } else {
                SearchAdapter.this.notifyItemChanged(getAdapterPosition());
            }
        }
    }

    /**
     * Route row: shows the origin and destination labels and a favorite toggle; a tap stores the
     * route as searched and reports it.
     */
    class RouteViewHolder extends SearchViewHolder {

        @BindView(R.id.route_list_fav)
        View favImgView;
        @BindView(R.id.route_origin_label)
        TextView mOriginLabel;
        @BindView(R.id.route_destination_label)
        TextView mDestinationLabel;

        RouteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setDataOnBind(BasicSearchView itemListener, final Object dataObject, final boolean fromFavorites) {
            final RouteDB route = (RouteDB) dataObject;

            mOriginLabel.setText(route.getOrigin().getLabel());
            mDestinationLabel.setText(route.getDestination().getLabel());

            favImgView.setSelected(route.isFavorite());
            favImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time with getAdapterPosition because rows may
                    // have shifted since binding.
                    toggleFavoriteRoute(route, getAdapterPosition(), itemView.getContext());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RealmHelper.addSearchedRoute(route);
                    if (itemListener != null) {
                        // Routes are reported by id with no label.
                        itemListener.onItemSelected(SearchItem.ROUTE, route.getId(), null);
                    }
                    if (fromFavorites) {
                        SearchAdapter.this.searchView.tagEvent("itineraires", "favoris");
                    } else {
                        SearchAdapter.this.searchView.tagEvent("itineraires", "recherches_recentes");
                    }
                }
            });
        }

        /**
         * The write transaction is opened before the limit check, so a refused add must cancel it
         * before returning. After a commit, the clicked row and any copy in recents are redrawn;
         * then the favorites section is edited whatever displayingFavorites says.
         */
        private void toggleFavoriteRoute(RouteDB route, int position, Context context) {
            Realm realm = RealmHelper.getRealmInstance();
            realm.beginTransaction();
            boolean isFavorite = !route.isFavorite();
            if (isFavorite && !FavoritesHelper.isAddFavoriteRoutesAllowed()) {
                realm.cancelTransaction();
                FavoritesHelper.showDialogForMaxFavorite(context);
                return;
            }
            route.setFavorite(isFavorite);
            realm.commitTransaction();

            notifyItemChanged(position);

            if (recentItems.contains(route)) {
                // Computed from the favorites size before the add or remove below, matching the
                // order in which the notifications are sent.
                int mRecentIndex = favoriteItems.size() + recentItems.indexOf(route);
                SearchAdapter.this.notifyItemChanged(mRecentIndex);
            }

            if (isFavorite) {
                SearchAdapter.this.searchView.tagEvent("itineraires", "ajout_favoris", Integer.toString(FavoritesHelper.getFavoriteStations().size() + 1));
                addFavoriteRoute(route);
            } else {
                SearchAdapter.this.searchView.tagEvent("itineraires", "supression_favoris", Integer.toString(FavoritesHelper.getFavoriteStations().size() - 1));
                removeFavoriteRoute(route);
            }
        }

        /**
         * Drops the placeholder before appending: [header, placeholder] becomes [header] with a
         * removal at 1, then [header, route] with an insert at 1. Expects the header at index 0.
         */
        private void addFavoriteRoute(RouteDB route) {
            if (favoriteItems.get(1) instanceof PlaceHolder) {
                favoriteItems.remove(1);
                notifyItemRemoved(1);
            }
            favoriteItems.add(route);
            notifyItemInserted(favoriteItems.size() - 1);
        }

        /**
         * Takes the index before removing, then adds the route placeholder back when only the
         * header remains.
         */
        private void removeFavoriteRoute(RouteDB route) {
            int removedIndex = favoriteItems.indexOf(route);
            favoriteItems.remove(route);
            notifyItemRemoved(removedIndex);

            if (favoriteItems.size() == 1) {
                Context context = itemView.getContext();
                favoriteItems.add(new PlaceHolder(context.getString(R.string.route_no_favorite)));
                notifyItemInserted(1);
            }
        }
    }

    /**
     * Circulation row: shows a title built from the mode and number, the departure and arrival
     * texts, and a favorite toggle; a tap stores the circulation as searched and reports it.
     */
    class CirculationViewHolder extends SearchViewHolder {
        @BindView(R.id.circu_title)
        TextView mTitle;
        @BindView(R.id.circu_arrival)
        TextView mArrival;
        @BindView(R.id.circu_departure)
        TextView mDeparture;
        @BindView(R.id.circu_list_fav)
        View favImgView;

        CirculationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setDataOnBind(final BasicSearchView itemListener, Object dataObject, final boolean fromFavorites) {
            final CirculationDB circulation = (CirculationDB) dataObject;

            mTitle.setText(circulation.getMode() + " N° " + circulation.getNumber());
            mArrival.setText(circulation.getArrival());
            mDeparture.setText(circulation.getDeparture());

            favImgView.setSelected(circulation.isFavorite());
            favImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFavoriteCirculation(itemListener, circulation, getAdapterPosition(), itemView.getContext());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RealmHelper.addSearchedCirculations(circulation);
                    if (itemListener != null) {
                        // Circulations are reported by code, with their number as the label.
                        itemListener.onItemSelected(SearchItem.CIRCULATION, circulation.getCode(), circulation.getNumber());
                    }
                    if (fromFavorites) {
                        SearchAdapter.this.searchView.tagEvent("circulation", "favoris");
                    } else {
                        SearchAdapter.this.searchView.tagEvent("circulation", "recherches_recentes");
                    }
                }
            });
        }

        /**
         * Unlike routes, the limit is checked before any transaction is opened. The flag is always
         * committed and the clicked row redrawn. The recents refresh, analytics event and
         * favorites edit happen only while favorites are displayed, and watcher must then be
         * non-null.
         */
        private void toggleFavoriteCirculation(final BasicSearchView watcher, CirculationDB circulation, int position, Context context) {
            final boolean isFavorite = !circulation.isFavorite();
            if (isFavorite && !FavoritesHelper.isAddFavoriteCirculationAllowed()) {
                FavoritesHelper.showDialogForMaxFavorite(context);
                return;
            }

            Realm realm = RealmHelper.getRealmInstance();
            realm.beginTransaction();
            circulation.setFavorite(isFavorite);
            realm.commitTransaction();

            notifyItemChanged(position);

            if (displayingFavorites) {
                if (recentItems.contains(circulation)) {
                    int mRecentIndex = favoriteItems.size() + recentItems.indexOf(circulation);
                    notifyItemChanged(mRecentIndex);
                }

                if (isFavorite) {
                    watcher.tagEvent("circulation", "ajout_favoris", Integer.toString(FavoritesHelper.getFavoriteCirculations().size() + 1));
                    addFavoriteCirculation(circulation);
                } else {
                    watcher.tagEvent("circulation", "supression_favoris", Integer.toString(FavoritesHelper.getFavoriteCirculations().size() - 1));
                    removeFavoriteCirculation(circulation);
                }
            }
        }

        /**
         * Same placeholder swap as for routes, expecting the header at index 0.
         */
        private void addFavoriteCirculation(CirculationDB circulation) {
            if (favoriteItems.get(1) instanceof PlaceHolder) {
                favoriteItems.remove(1);
                notifyItemRemoved(1);
            }
            favoriteItems.add(circulation);
            notifyItemInserted(favoriteItems.size() - 1);
        }

        /**
         * The displayingFavorites check always holds here, because the only caller runs this under
         * that flag; a placeholder is added when only the header is left.
         */
        private void removeFavoriteCirculation(CirculationDB circulation) {
            int removedIndex = favoriteItems.indexOf(circulation);
            favoriteItems.remove(circulation);
            notifyItemRemoved(removedIndex);

            if (displayingFavorites && favoriteItems.size() == 1) {
                Context context = itemView.getContext();
                favoriteItems.add(new PlaceHolder(context.getString(R.string.circu_no_favorite)));
                notifyItemInserted(1);
            }
        }
    }
}
