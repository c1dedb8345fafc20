/*
 * Lists events handed over under "message_wit_list_key", shows the first event's type as a header,
 * and opens the detail screen for a tapped row. onCreateChildActivity fills the messages list and
 * builds over it the adapter that initAdapter returns. displayMessages later clears that list and
 * refills it from the delivered data. The same list serves row clicks and the plural title count.
 */
package com.quavinia.android.internal.wit.activities.others.mesages;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.others.AbstractListActivity;
import com.quavinia.android.internal.wit.adapters.MessageWitListAdapter;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.interfaces.views.MessageWitListView;
import com.quavinia.android.internal.wit.presenters.MessageWitListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageWitListActivity extends AbstractListActivity<MessageWitListPresenter>
        implements MessageWitListView {
    /**
     * Recycler view adapter
     */
    private MessageWitListAdapter adapter;


    /**
     * Initialised once and only cleared or refilled in place, so the reference given to the
     * adapter stays the same object.
     */
    private List<ShivaEvent> messages = new ArrayList<>();

    @BindView(R.id.message_wit_list_type)
    protected TextView mType;

    @NonNull
    @Override
    protected MessageWitListPresenter instantiatePresenter() {
        return new MessageWitListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_wit_list;
    }

    @Override
    public void displayMessages(List<ShivaEvent> messages) {
        // Cleared first so a null or empty delivery leaves nothing for clicks or the title to
        // count; the adapter receives the delivered list through update.
        this.messages.clear();
        if (messages != null && !messages.isEmpty()) {
            this.messages.addAll(messages);
            adapter.update(messages);
        } else {
            displayNoItems();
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
        // Quantity is the number of held events: 1 selects the singular form, 4 the plural one.
        return getResources().getQuantityString(R.plurals.bandeau_title_wit_message, messages != null ? messages.size() : 0);
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }


    @Override
    protected void onCreateChildActivity(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            List<ShivaEvent> messageList = extras.getParcelableArrayList("message_wit_list_key");
            if (messageList != null) {
                // get(0) requires a non-empty list, and only the first event's type is shown as
                // the header.
                mType.setText(messageList.get(0).getTypeFormatted());
                messages.addAll(messageList);
            }
        }
        // Built whether or not extras arrived, over the same messages list.
        adapter = new MessageWitListAdapter(this, messages);
    }

    @Override
    protected void onItemClicked(int position) {
        // Positions at or past the end, such as after the list was emptied, are ignored.
        if (position < messages.size()) {
            NavigationHelper.startMessageWitActivity(this, messages.get(position));
        }
    }
}
