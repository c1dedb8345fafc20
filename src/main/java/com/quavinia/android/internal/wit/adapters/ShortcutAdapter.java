/*
 * Feeds a RecyclerView with the home screen's shortcuts, kept in display order as keys of a map
 * whose values hold each shortcut's latest web-service result: null while nothing has arrived, the
 * ERROR marker after a failure, or the response object. An optional applications pager can take
 * position 0, and outside edit mode an add button follows the last shortcut, so position
 * conversions add or subtract one while the pager is shown. Callers set the list and mode through
 * updateShortcutList, then push results per shortcut with updateShortcutFromWS or
 * updateShortcutWithError, each of which refreshes only that row.
 */
package com.quavinia.android.internal.wit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.OtherApplication;
import com.solsafen.core.ws.responses.CirculationResponse;
import com.solsafen.core.ws.responses.RegionInformationResponse;
import com.solsafen.core.ws.responses.RoutesResponse;
import com.solsafen.core.ws.responses.StationScheduleResponse;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.interfaces.listeners.OnShortcutEditListener;
import com.quavinia.android.internal.wit.interfaces.views.HomeView;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;
import com.quavinia.android.internal.wit.viewholders.ApplicationsPagerViewHolder;
import com.quavinia.android.internal.wit.viewholders.shortcuts.LargeCirculationViewHolder;
import com.quavinia.android.internal.wit.viewholders.shortcuts.LargeEditionViewHolder;
import com.quavinia.android.internal.wit.viewholders.shortcuts.LargeRouteViewHolder;
import com.quavinia.android.internal.wit.viewholders.shortcuts.LargeStationViewHolder;
import com.quavinia.android.internal.wit.viewholders.shortcuts.ShortcutViewHolder;
import com.quavinia.android.internal.wit.viewholders.shortcuts.SmallCirculationViewHolder;
import com.quavinia.android.internal.wit.viewholders.shortcuts.SmallShortcutViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shortcuts adapter
 * The adapter is in charge of :
 * - Updating the data when it's provided through the WS
 * - Shortcut display depending on
 * The type
 * The type of layout (large/small)
 * The mode (normal/edition)
 */
public class ShortcutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    // Constants -----------------------------------------------------------------------------------
    public static final String ERROR = "error";
    // =============================================================================================

    // Variables -----------------------------------------------------------------------------------
    private HomeView                         homeView;
    /**
     * List of shortcuts
     */
    private LinkedHashMap<ShortcutDbObject, Object> shortcuts;
    /**
     * Pager content, read only while withPub is true; it keeps the last non-empty list after the
     * pager is hidden.
     */
    private List<OtherApplication>          applications;

    /**
     * Defines if the is right now in edit mode or not
     */
    private boolean                  editMode     = false;
    /**
     * Set together with the mode by updateShortcutList; the one-argument form leaves it null, and
     * it is only called from edit-mode paths.
     */
    private OnShortcutEditListener   editListener = null;
    /**
     * True while the applications pager occupies position 0, which shifts every shortcut's adapter
     * position up by one.
     */
    private boolean withPub;
    // =============================================================================================

    // Constructor ---------------------------------------------------------------------------------
    public ShortcutAdapter(HomeView homeView)
    {
        this.homeView = homeView;
        // A LinkedHashMap keeps shortcuts in the order they were put, which is the display order;
        // putting a response for an existing key does not move it.
        this.shortcuts = new LinkedHashMap<>();
    }
    // =============================================================================================

    // Public methods ------------------------------------------------------------------------------
    public void addApplicationsList(List<OtherApplication> pApplications)
    {
        // A null or empty list hides the pager; only a pager that is currently shown needs a
        // removal notification for position 0.
        if (pApplications == null || pApplications.isEmpty()) {
            if (withPub) {
                withPub = false;
                notifyItemRemoved(0);
            }
        } else {
            withPub = true;
            applications = pApplications;
            // A full refresh, since this may insert the pager at position 0 or just replace its
            // content.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the number of shortcuts
     *
     * @return number of shortcuts
     */
    @Override
    public int getItemCount()
    {
        // Example: 3 shortcuts with the pager in normal mode give 3 + 1 + 1 = 5 items, with the
        // pager at 0, shortcuts at 1 to 3 and the add button at 4; in edit mode the button is
        // dropped, giving 4.
        int addShourcutButtonSize = editMode ? 0 : 1;
        int pubSize = withPub ? 1 : 0;
        return shortcuts.size() + addShourcutButtonSize + pubSize;
    }

    /**
     * Defines the viewtype for each kind of display
     *
     * @param position position of the item in the list
     * @return the view type as define din other classes
     */
    @Override
    public int getItemViewType(int position)
    {
        // The add button sits right after the last shortcut, one further when the pager precedes
        // them: with 3 shortcuts that is position 3 without the pager and 4 with it. The codes 100
        // and 9 for the button and the pager must stay distinct from the shortcut types returned
        // below.
        if (position == shortcuts.size() && !withPub || position == shortcuts.size() + 1 && withPub)
        {
            // Button to add a shortcut
            return 100;
        }

        if (withPub && position == 0) {
            // Applications pager
            return 9;
        }

        if (withPub) {
            position--;
        }
        // Shortcut rows report the shortcut's own type, which onCreateViewHolder maps to a layout;
        // the key set is copied to an array on every call to index it.
        return ((ShortcutDbObject)shortcuts.keySet().toArray()[position]).getType();
    }

    public boolean isWithPub() {
        return withPub;
    }

    /**
     * Binds the view holder with the data
     *
     * @param holder   view holder to be updated
     * @param position position of the item in the list
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        // The add button is handled first because no shortcut stands behind it; it only gets a
        // click listener that opens the creation screen, or shows a toast once the map holds 20
        // shortcuts.
        if (getItemViewType(position) == 100)
        {
            // Updating button to add shortcuts
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Maximum number of shortcuts reached
                    if(shortcuts.size() == 20){
                        Context context = holder.itemView.getContext();
                        Toast.makeText(context, context.getString(R.string.shortcut_max_number_reached), Toast.LENGTH_SHORT).show();
                    }
                    else{
                        NavigationHelper.startNewShortcutActivity(holder.itemView.getContext());
                    }
                }
            });
            return;
        }

        if (withPub && position == 0) {
            // The pager needs the host's fragment manager; when none is available the row is left
            // unbound.
            if (this.homeView.getSupportFragmentManager() != null) {
                ((ApplicationsPagerViewHolder) holder).bindItem(applications, this.homeView.getSupportFragmentManager());
            }
            return;
        }

        final ShortcutViewHolder shortcutHolder = (ShortcutViewHolder) holder;

        // From here the position indexes the shortcut map, so the pager row is taken off.
        if (withPub) {
            position--;
        }

        // A long press switches the home view into edit mode; once in edit mode the same gesture
        // hands this holder to the listener to start a drag. Returning true consumes the press so
        // no click follows.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view)
            {
                if (!editMode)
                {
                    homeView.switchToEditMode();
                } else
                {
                    editListener.onStartDrag(shortcutHolder);
                }
                return true;
            }
        });

        // Getting the element at the position
        ShortcutDbObject shortcut = (ShortcutDbObject) shortcuts.keySet().toArray()[position];
        // A null value means no result has arrived yet for this shortcut.
        Object value  = shortcuts.get(shortcut);

        // The stored shortcut fields are bound in every mode, before any response data.
        shortcutHolder.setDataOnBind(shortcut);

        // Small holders render their own edit state; types 1, 5 and 7 get a separate edition
        // holder from onCreateViewHolder instead.
        if(shortcutHolder instanceof SmallShortcutViewHolder){
            ((SmallShortcutViewHolder) holder).setEditMode(editMode);
        }
        if (editMode)
        {
            shortcutHolder.mRemoveShortcutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // The position is read when the button is clicked, not captured at bind time,
                    // because earlier removals shift the rows below them.
                    removeShortcut(holder.getAdapterPosition());
                }
            });
        } else
        {

            // In normal mode a row without a result keeps only the shortcut data bound above.
            if (value == null)
            {
                return;
            }
            // ERROR is stored by updateShortcutWithError; this check precedes the casts below,
            // which would fail on a String.
            if (value.equals(ERROR))
            {
                shortcutHolder.handleError();
                return;
            }

            // Depending on the type, we display a different information
            switch (shortcut.getType())
            {
                // Each cast must match the holder that onCreateViewHolder creates for that type in
                // normal mode; types with no case here (0, 3, 4, 6) show only the shortcut data.
                case 1:
                    bindStationSchedule((LargeStationViewHolder) holder, (StationScheduleResponse) value);
                    break;

                case 7:
                    bindCirculationResponse((LargeCirculationViewHolder) holder, (CirculationResponse) value);
                    break;

                case 2:
                    bindRegionInformation((SmallShortcutViewHolder) holder, (RegionInformationResponse) value);
                    break;

                case 5:
                    bindRouteResponse((LargeRouteViewHolder) holder, (RoutesResponse) value);
            }
        }
    }

    /**
     * Creates the correct view holder depending on the view type
     *
     * @param parent   parent layout
     * @param viewType type of element to be inserted
     * @return the correct view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder;
        View mainView;
        // Types 1, 5 and 7 get a large layout in normal mode and a shared large edition layout in
        // edit mode; every other shortcut type falls back to the small layout, with type 6 using a
        // circulation holder on it.
        switch (viewType)
        {

            // Applications pager
            case 9:
                mainView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_applications_viewpager, parent, false);
                holder = new ApplicationsPagerViewHolder(mainView, homeView);
                break;

            // Button to add a shortcut
            case 100:
                mainView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_shortcut_add, parent, false);
                // The add button reuses the small shortcut holder on its own layout; binding only
                // sets its click listener.
                holder = new SmallShortcutViewHolder(mainView);
                break;

            case 5:
                if (editMode)
                {
                    mainView = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.item_edition_large_shortcut, parent, false);
                    holder = new LargeEditionViewHolder(mainView);
                } else
                {
                    mainView = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.item_route_large, parent, false);
                    holder = new LargeRouteViewHolder(mainView);
                }
                break;

            case 7:
                if (editMode)
                {
                    mainView = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.item_edition_large_shortcut, parent, false);
                    holder = new LargeEditionViewHolder(mainView);
                } else
                {
                    mainView = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.item_circulation_large, parent, false);
                    holder = new LargeCirculationViewHolder(mainView);
                }
                break;

            case 1:
                if (editMode)
                {
                    mainView = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.item_edition_large_shortcut, parent, false);
                    holder = new LargeEditionViewHolder(mainView);
                } else
                {
                    mainView = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.item_station_large, parent, false);
                    holder = new LargeStationViewHolder(mainView);
                }
                break;

            case 0:
            case 2:
            case 3:
            case 4:
            default:
                mainView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_shortcut_small, parent, false);
                holder = new SmallShortcutViewHolder(mainView);
                break;
            case 6:
                mainView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_shortcut_small, parent, false);
                holder = new SmallCirculationViewHolder(mainView);

        }

        return holder;
    }

    // =============================================================================================

    // Callback methods ----------------------------------------------------------------------------

    /**
     * Updating the elements after a move of a shortcut
     *
     * @param shortcuts            the new list of shortcuts
     * @param draggedShortcutIndex the item index that has been dragged
     * @param targetShortcutIndex  the target index
     */
    public void onShortcutMove(ArrayList<ShortcutDbObject> shortcuts, int draggedShortcutIndex, int targetShortcutIndex)
    {
        // The map is rebuilt in the new order with every value reset to null, so responses loaded
        // before the move are dropped until results are pushed again.
        this.shortcuts.clear();
        for (ShortcutDbObject shortcut : shortcuts)
        {
            this.shortcuts.put(shortcut, null);
        }
        // Only a move is announced, using the indices as the caller gives them, so the other rows
        // are not rebound.
        notifyItemMoved(draggedShortcutIndex, targetShortcutIndex);
    }
    // =============================================================================================

    // Update methods ------------------------------------------------------------------------------

    /**
     * Updating a shortcut with the response object
     *
     * @param wsResponse     response from the WS
     * @param shortcutObject the shortcut object to be updated
     */
    public void updateShortcutFromWS(Object wsResponse, ShortcutDbObject shortcutObject)
    {

        // Keys are matched by ShortcutDbObject equality, and an existing entry keeps its place in
        // the order.
        shortcuts.put(shortcutObject, wsResponse);
        List<ShortcutDbObject> shortcutsList = new ArrayList<>(shortcuts.keySet());
        // The map has no index lookup, so the position is found in a copy of its keys and then
        // shifted past the pager; for example the third shortcut (index 2) with the pager shown is
        // row 3.
        int index = shortcutsList.indexOf(shortcutObject);
        if (withPub) {
            index++;
        }

        notifyItemChanged(index);
    }

    public void updateShortcutList(List<ShortcutDbObject> shortcutList)
    {
        // Normal mode with no edit listener, which also brings back the add button.
        updateShortcutList(shortcutList, false, null);
    }

    /**
     * Updating the shortcut which can't load any data
     *
     * @param shortcutObject the shortcut object to be updated
     */
    public void updateShortcutWithError(ShortcutDbObject shortcutObject)
    {
        // Same flow as updateShortcutFromWS, but it stores the ERROR marker so the next bind calls
        // handleError.
        shortcuts.put(shortcutObject, ERROR);
        List<ShortcutDbObject> shortcutsList = new ArrayList<>(shortcuts.keySet());
        int index = shortcutsList.indexOf(shortcutObject);
        if (withPub) {
            index++;
        }
        notifyItemChanged(index);
    }
    // =============================================================================================

    // Private methods -----------------------------------------------------------------------------

    /**
     * Updating the entire list of shortcuts
     *
     * @param shortcuts new list of shortcuts
     * @param listener  edit listener
     */
    public void updateShortcutList(List<ShortcutDbObject> shortcuts, OnShortcutEditListener listener)
    {
        // Enters edit mode with the listener that receives drags and removals.
        updateShortcutList(shortcuts, true, listener);
    }

    /**
     * Updating a train route information with the WS response
     *
     * @param holder
     * @param wsResponse
     */
    private void bindRouteResponse(LargeRouteViewHolder holder, RoutesResponse wsResponse)
    {
        holder.updateDataWithWSResponse(wsResponse);
    }

    public void updateShortcutList(List<ShortcutDbObject> shortcuts, boolean editMode, OnShortcutEditListener listener)
    {
        // The mode is stored before notifying because getItemCount and onCreateViewHolder both
        // read it.
        this.editMode = editMode;
        this.shortcuts.clear();
        for (ShortcutDbObject shortcut : shortcuts)
        {
            // All values start as null, so earlier results are discarded and each shortcut needs a
            // new response.
            this.shortcuts.put(shortcut, null);
        }
        editListener = listener;
        // A full refresh, since the count, the order and the holder types may all change.
        notifyDataSetChanged();
    }

    private void bindRegionInformation(SmallShortcutViewHolder holder, RegionInformationResponse wsResponse)
    {
        // Only the information list of the region response reaches the small holder.
        holder.handleNotificationData(wsResponse.getInformationList());
    }

    /**
     * Updating a traffic information record with the WS response
     *
     * @param holder
     * @param wsResponse
     */
    private void bindCirculationResponse(LargeCirculationViewHolder holder, CirculationResponse wsResponse)
    {
        holder.updateDataWithWSResponse(wsResponse);
    }

    private void bindStationSchedule(LargeStationViewHolder holder, StationScheduleResponse wsResponse)
    {
        holder.updateDataWithWSResponse(wsResponse);
    }

    private void removeShortcut(int position)
    {
        // The argument is an adapter position, so the pager row is taken off before indexing the
        // map.
        int index = withPub ? position - 1 : position;
        ShortcutDbObject shortcutDbObject = (ShortcutDbObject) shortcuts.keySet().toArray()[index];
        shortcuts.remove(shortcutDbObject);
        // The removal is announced at the adapter position, and only then is the listener told
        // which shortcut went away.
        notifyItemRemoved(position);
        editListener.onShortcutRemoved(shortcutDbObject);
    }
    // =============================================================================================
}
