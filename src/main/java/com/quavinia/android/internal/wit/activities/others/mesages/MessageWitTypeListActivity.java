/*
 * Groups events by formatted type and shows one row per type with its count. Tapping a type opens
 * the detail screen when the type has one event and the list screen when it has several. Events
 * come from the "message_wit_list_key" extra or, when that leaves no groups, from a presenter
 * fetch started through startOnViewAttached. Both paths go through groupByType. It fills
 * messagesByType, which clicks and the title use, and creates or updates the adapter.
 */
package com.quavinia.android.internal.wit.activities.others.mesages;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.others.AbstractListActivity;
import com.quavinia.android.internal.wit.adapters.MessageWitTypeListAdapter;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.interfaces.views.MessageWitListView;
import com.quavinia.android.internal.wit.presenters.MessageWitTypeListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class MessageWitTypeListActivity extends AbstractListActivity<MessageWitTypeListPresenter>
        implements MessageWitListView, MessageWitTypeListAdapter.MessageWitTypeClickListener {
    /**
     * Recycler view adapter
     */
    private MessageWitTypeListAdapter adapter;

    /**
     * Maps each type label to its events in arrival order; click handling looks events up only
     * here.
     */
    private Map<String, List<ShivaEvent>> messagesByType = new HashMap<>();

    @NonNull
    @Override
    protected MessageWitTypeListPresenter instantiatePresenter() {
        return new MessageWitTypeListPresenter();
    }

    @Override
    public void displayMessages(List<ShivaEvent> messages) {
        // groupByType only adds to the map, so it is emptied before each new delivery.
        messagesByType.clear();
        if (messages != null && !messages.isEmpty()) {
            groupByType(messages);
        } else {
            displayNoItems();
        }
    }

    /**
     * Makes one pass over the events: types keeps each type in first-seen order, map counts events
     * per type, and messagesByType collects them. Example: types A, B, A give types [A, B], counts
     * {A=2, B=1} and lists of two and one events.
     */
    private void groupByType(List<ShivaEvent> messages) {
        List<String> types = new ArrayList<>();
        Map<String, Integer> map = new HashMap<>();
        // A null list gives empty types and counts, yet the adapter below is still created or
        // updated.
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                ShivaEvent event = messages.get(i);
                if (!messagesByType.containsKey(event.getTypeFormatted())) {
                    List<ShivaEvent> eventList = new ArrayList<>();
                    eventList.add(event);
                    messagesByType.put(event.getTypeFormatted(), eventList);
                    types.add(event.getTypeFormatted());
                    map.put(event.getTypeFormatted(), 1);
                } else {
                    List<ShivaEvent> eventList = messagesByType.get(event.getTypeFormatted());
                    eventList.add(event);
                    messagesByType.put(event.getTypeFormatted(), eventList);
                    map.put(event.getTypeFormatted(), map.get(event.getTypeFormatted()) + 1);
                }
            }
        }

        // The first call creates the adapter; later calls reuse it through update.
        if (adapter == null) {
            adapter = new MessageWitTypeListAdapter(this, types, map);
        } else {
            adapter.update(types, map);
        }
    }

    @Override
    protected RecyclerView.Adapter initAdapter() {
        return adapter;
    }


    @Override
    protected String initPlaceholder() {
        return getString(R.string.others_no_info);
    }

    @Override
    protected String initTitle() {
        tagPage("/divers/infos_WIT/");
        // Quantity is the number of distinct types, not events: three events under two types
        // select the form for 2.
        return getResources().getQuantityString(R.plurals.bandeau_title_wit_message, messagesByType != null ? messagesByType.size() : 0);
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    public void onClickMessageWitTypeClicked(String type) {
        if (type != null) {
            List<ShivaEvent> messages = messagesByType.get(type);
            // A type with exactly one event skips the list screen and opens that event's detail
            // directly.
            if (messages.size() == 1) {
                NavigationHelper.startMessageWitActivity(getCurrentContext(), messages.get(0));
            } else {
                // The group is copied into a new ArrayList before being handed to the navigation
                // helper.
                NavigationHelper.startMessageWitListActivity(getCurrentContext(), new ArrayList<>(messages));
            }
        }
    }

    /**
     * Row taps reach this screen through onClickMessageWitTypeClicked instead.
     */
    @Override
    protected void onItemClicked(int position) {
        // Not used
    }

    @Override
    protected void onCreateChildActivity(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            List<ShivaEvent> messageList = extras.getParcelableArrayList("message_wit_list_key");
            // With extras present, groupByType builds the adapter here even when the extra list is
            // missing.
            groupByType(messageList);
        }

        // An empty map means nothing usable came with the intent, so the events are fetched
        // through the presenter instead.
        if (messagesByType.isEmpty()) {
            getPresenter().startOnViewAttached("message_wit_start_on_attach", new Action1<MessageWitListView>() {
                @Override
                public void call(MessageWitListView messageWitListView) {
                    getPresenter().fetchMessagesWit();
                }
            });
        }

    }

}
