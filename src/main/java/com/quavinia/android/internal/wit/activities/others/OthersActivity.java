/*
 * Runs the "others" home screen: a RecyclerView of OtherListItem rows built by the presenter, with
 * badge counts the presenter pushes back through the OthersHomeView callbacks. The presenter
 * reports each badge row's adapter index through the set…Position methods, and the update… methods
 * then use those stored indexes. Alerts and disturbances are fetched once the view attaches, and
 * messages on every resume. Disturbance and message lists are kept so a tap on their row can
 * forward them to the next screen. Debuggable builds also get a debug button and a hidden tap
 * target that reveals a switch for turning mocks on or off.
 */
package com.quavinia.android.internal.wit.activities.others;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.DisturbedArea;
import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.activities.debug.DebugActivity;
import com.quavinia.android.internal.wit.activities.others.disturbances.DisturbedAreaListActivity;
import com.quavinia.android.internal.wit.activities.others.mesages.MessageWitTypeListActivity;
import com.quavinia.android.internal.wit.adapters.OthersHomeAdapter;
import com.quavinia.android.internal.wit.helpers.AppHelper;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.interfaces.listeners.OthersItemSelectedListener;
import com.quavinia.android.internal.wit.interfaces.views.OthersHomeView;
import com.quavinia.android.internal.wit.presenters.OthersHomePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OthersActivity extends AbstractPresenterActivity<OthersHomePresenter> implements OthersItemSelectedListener, OthersHomeView {

    private OthersHomeAdapter adapter;

    @BindView(R.id.mocks_switch)
    Switch mMockSwitch;
    @BindView(R.id.hidden_mock_switch)
    View mHiddenSwitch;
    @BindView(R.id.debugButton)
    View debugButton;


    /**
     * Adapter indexes of the alert and disturbance rows; they stay 0 until the presenter sets
     * them.
     */
    private int alertPosition;
    private int disturbancePosition;
    /**
     * -1 means the message row is not in the list, and updateMessagesWit then does nothing with
     * the adapter.
     */
    private int messageWitPosition = -1;
    /**
     * Null until the presenter delivers data; while null, onItemSelected opens the target activity
     * without these extras.
     */
    private ArrayList<DisturbedArea> disturbedAreas = null;
    private ArrayList<ShivaEvent> messageWitEvents = null;

    /**
     * Counts taps on the hidden view. It is only reset when it reaches 7, so taps accumulate
     * across resumes.
     */
    int tapCount = 0;

    @Override
    public void addOtherItemListMessageWit(OtherListItem item) {
        // A result of -1 leaves the stored message position unchanged.
        int ms = adapter.addItemOnTopInfoUtil(item);
        if (ms != -1) {
            messageWitPosition = ms;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_others;
    }

    @Override
    protected Universe getUniverse() {
        return Universe.OTHERS;
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first: setupDebugControls uses debugButton and mHiddenSwitch.
        ButterKnife.bind(this);
        setupDebugControls();
        tagPage("/divers/home/");
        // setupList runs before the fetches, so the adapter exists when the update callbacks
        // dereference it.
        getPresenter().startOnViewAttached("others_start_on_attach", new Action1<OthersHomeView>() {
            @Override
            public void call(OthersHomeView othersHomeView) {
                setupList();
                getPresenter().fetchAlerts();
                getPresenter().fetchDisturbance();
            }
        });

    }

    @Override
    public void onError(boolean hasConnection) {

    }

    @Override
    public void onItemSelected(OtherListItem item) {
        // The rating row is recognised by its label text. It only shows a dialog and logs an
        // event, and never starts an activity.
        if (item.getLabel().equals(getString(R.string.others_item_grade))) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.rate_app_popup_msg))
                    .setNeutralButton(getString(R.string.ok), null)
                    .show();
            tagEvent("divers", "noter_appli");
            return;
        }
        Intent intent = new Intent(this, item.getActivityCls());
        // The disturbed areas last received are attached only when that update has already
        // arrived.
        if(item.getActivityCls() == DisturbedAreaListActivity.class && disturbedAreas != null) {
            intent.putParcelableArrayListExtra("disturbed_areas_list_key", disturbedAreas);
        }
        else if(item.getActivityCls() == MessageWitTypeListActivity.class && messageWitEvents != null) {
            // Chooses the screen from the event types. If any type differs from the first one, for
            // example A, A, B, the type list opens with all events. If all types match, two or
            // more events such as A, A open the message list, and a single event A opens that
            // event directly.
            String previousUniverses = messageWitEvents.get(0).getType();
            for(int i = 0; i < messageWitEvents.size(); i++) {
                if(!previousUniverses.equals(messageWitEvents.get(i).getType())) {
                    //Get the types list
                    Intent messageWitintent = new Intent(this, MessageWitTypeListActivity.class);
                    messageWitintent.putParcelableArrayListExtra("message_wit_list_key", messageWitEvents);
                    startActivity(messageWitintent);
                    return;
                }
            }
            if(messageWitEvents.size() > 1) {
                NavigationHelper.startMessageWitListActivity(this,messageWitEvents);
                return;
            }
            else {
                NavigationHelper.startMessageWitActivity(this,messageWitEvents.get(0));
                return;
            }
        }
        else if(item.getActivityCls() == TrafficAreaListActivity.class) {
            // Tells TrafficAreaListActivity which list to show: "tr" when the label is the
            // traffic-info string, and "wo" for any other row using that activity.
            intent.putExtra("info_type_key", item.getLabel().equals(getString(R.string.others_item_trafic_info)) ? "tr" : "wo");
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages are refetched on every resume. The mock switch is hidden again each time, so
        // revealing it lasts only until the next resume.
        getPresenter().fetchMessagesWit();
        updateMockSwitch(false);
    }

    @Override
    public void setAlertPosition(int position) {
        alertPosition = position;
    }

    @Override
    public void setDisturbancePosition(int position) {
        disturbancePosition = position;
    }

    @Override
    public void setMessageWitPosition(int position) { this.messageWitPosition = position; }

    @Override
    public void updateAlertNotif(int notif) {
        adapter.updateNotifications(alertPosition, notif);
    }

    @Override
    public void updateDisturbanceNotif(ArrayList<DisturbedArea> disturbances) {
        disturbedAreas = disturbances;
        // The badge shows the number of disturbed areas, and the list is kept for onItemSelected.
        adapter.updateNotifications(disturbancePosition, disturbances.size());
    }

    @Override
    public void updateMessagesWit(List<ShivaEvent> events) {
        // The same list object is reused and cleared, because it may already have been passed in
        // an intent extra.
        if(this.messageWitEvents == null)
           this.messageWitEvents = new ArrayList<>();
        else
            this.messageWitEvents.clear();

        // Updates apply only while the message row exists. A null or empty result removes the row
        // and resets the position to -1, so later updates are ignored until
        // addOtherItemListMessageWit supplies a new position.
        if(messageWitPosition != -1) {
            if(events != null && !events.isEmpty()) {
                messageWitEvents.addAll(events);
                adapter.updateNotifications(messageWitPosition, messageWitEvents.size());
            } else {
                adapter.removeItemAt(messageWitPosition);
                messageWitPosition = -1;
            }
        }
    }

    private void setupList() {
        RecyclerView rv = findViewById(R.id.others_home_recyclerview);
        rv.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<Object> objectList = getPresenter().createContent();
        adapter = new OthersHomeAdapter(this, objectList, this);
        rv.setAdapter(adapter);
    }

    @Override
    @NonNull
    protected OthersHomePresenter instantiatePresenter() {
        return new OthersHomePresenter();
    }

    /**
     * With true, shows the switch, sets it to the current mock state and, on toggle, reinitialises
     * the app injector with the checked flag. With false, only hides the switch.
     */
    private void updateMockSwitch(boolean isTapped) {
        if(isTapped) {
            mMockSwitch.setVisibility(View.VISIBLE);
            mMockSwitch.setChecked(App.isUsingMocks());
            mMockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    App.initializeInjector((Application) getApplicationContext(),
                            mUniverseManager, new DebugManager(mMockSwitch.getContext()), checked);
                }
            });
        } else {
            mMockSwitch.setVisibility(View.GONE);
        }

    }


    private void setupDebugControls() {
        // The button is shown only in debuggable builds, but its click listener is attached in
        // every build.
        debugButton.setVisibility(AppHelper.isDebuggable(this) ? View.VISIBLE : View.GONE);
        debugButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(DebugActivity.newInstance(view.getContext()));
            }
        });
        if (AppHelper.isDebuggable(this)) {
            // Seven taps on the hidden view reveal the mocks switch
            mHiddenSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tapCount++;
                    if(tapCount == 7) {
                        // Resetting the count lets each further seven taps reveal the switch
                        // again.
                        tapCount = 0;
                        updateMockSwitch(true);
                    }
                }
            });
        }
    }
}
