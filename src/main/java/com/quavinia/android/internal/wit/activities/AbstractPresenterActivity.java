/*
 * Shared base activity that wraps every screen in a shell layout with an express-alerts banner and
 * inflates the subclass layout into a container below it. It keeps a shared UniverseManager in
 * step with this activity's universe. While resumed it listens for the local broadcast
 * "express_alerts_intent", and each broadcast and each resume asks the presenter for the alerts
 * text. updateAlerts(String) shows or hides the banner, and updateAlerts(List) keeps the list the
 * banner click hands to the traffic info detail screen. Server errors and analytics events are
 * reported through Firebase Analytics.
 */
package com.quavinia.android.internal.wit.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solsafen.core.ws.exceptions.HttpSocleException;
import com.solsafen.core.ws.models.Information;
import com.solsafen.core.ws.models.SocleError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obleren.android.mvp.basecompatviews.BasePresenterActivity;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.activities.others.traffic_info.TrafficInfoDetailActivity;
import com.quavinia.android.internal.wit.activities.tuto.TutoActivity;
import com.quavinia.android.internal.wit.di.UniverseManager;
import com.quavinia.android.internal.wit.helpers.AppHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.interfaces.views.MainView;
import com.quavinia.android.internal.wit.presenters.MainPresenter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public abstract class AbstractPresenterActivity<T extends MainPresenter> extends BasePresenterActivity<T> implements MainView {

    protected TextView mExpressAlertsView;

    protected ViewGroup mLayoutContainer;

    @Inject
    protected Universe mUniverse;
    @Inject
    protected UniverseManager mUniverseManager;

    /**
     * Holds the last non-null list given to updateAlerts(List). It starts empty and is what a
     * banner click passes to the detail screen.
     */
    private ArrayList<Information> alerts = new ArrayList<>();
    /**
     * Registered in onResume and unregistered in onPause, so broadcasts only trigger a refresh
     * while this activity is in the foreground.
     */
    private BroadcastReceiver alertsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startAlertsRefresh();
        }
    };

    private void startAlertsRefresh() {
        // Hands the presenter a tagged callback through startOnViewAttached. The callback ignores
        // its argument and only calls getAlertsToString.
        getPresenter().startOnViewAttached("express_alert_start_on_attach", new Action1() {
            @Override
            public void call(Object o) {
                getPresenter().getAlertsToString();
            }
        });
    }
    /**
     * Universe the manager held when this activity was injected. onBackPressed writes it back into
     * the manager.
     */
    private Universe currentUniverse;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so its interceptors apply to every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    protected Universe getUniverse() {
        return mUniverse;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @CallSuper
    @Override
    protected void injectActivity() {
        // The manager's previous universe is saved before setUniverse replaces it with the
        // injected one. In the other order, currentUniverse would just equal mUniverse and back
        // navigation could not restore anything.
        currentUniverse = mUniverseManager.getUniverse();
        setUniverse(getUniverse());

        // The theme comes from the injected universe. Android applies a theme only to views
        // inflated after setTheme.
        setTheme(mUniverse.getStyle());
    }

    /**
     * Shows the tutorial at most once per page key. The page is marked seen right after
     * TutoActivity starts, so later calls with the same page do nothing.
     */
    protected void launchTutoIfFirstLaunch(String page, @IntRange(from = 0, to = 5) int startTabPosition) {
        if (SharedPrefHelper.isTutoPageNew(this, page)) {
            TutoActivity.newInstance(this, startTabPosition);
            SharedPrefHelper.setTutoPageSeen(this, page);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the back press is handled, both the field and the manager return to the universe
        // the manager held before this activity was injected.
        setUniverse(currentUniverse);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shell layout holds the banner and the container, so both init calls below need it
        // set first.
        setContentView(R.layout.activity_with_alerts);

        initExpressAlertsView();
        initLayoutContainer();
    }

    @Override
    protected void onPause() {
        // Unregistering here pairs each registration from onResume with exactly one removal.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(alertsReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(this).registerReceiver(alertsReceiver, new IntentFilter("express_alerts_intent"));
        // The banner click switches the manager to Universe.OTHERS without touching mUniverse.
        // This call pushes this activity's universe back when the user returns from the detail
        // screen.
        this.setUniverse(getUniverse());
        // A refresh on every resume covers broadcasts sent while the receiver was unregistered.
        startAlertsRefresh();
    }

    @Override
    public void onSocleError(Throwable throwable) {
        // Only HttpSocleException is handled; any other throwable, and null, is ignored.
        if (throwable != null && throwable instanceof HttpSocleException) {
            final HttpSocleException httpSocleException = (HttpSocleException) throwable;
            if (!TextUtils.isEmpty(httpSocleException.getMessage())) {
                // The dialog is built on the UI thread because this callback may arrive from
                // another thread. It is skipped when the message is null or empty.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(AbstractPresenterActivity.this)
                                .setMessage(httpSocleException.getMessage())
                                .setNeutralButton(R.string.ok, null)
                                .show();
                    }
                });
            }

            // Logging does not depend on the dialog. A SocleError is sent as event "SocleError"
            // with its code, message and info even when no dialog was shown.
            SocleError socleError = httpSocleException.getSocleError();
            if (socleError != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("Code", socleError.getCode());
                bundle.putString("Message", socleError.getMessage());
                bundle.putString("Info", socleError.getInfo());
                FirebaseAnalytics.getInstance(this).logEvent("SocleError", bundle);
            }
        }
    }

    /**
     * Keeps the field and the shared manager holding the same universe. Every universe change in
     * this class goes through here, except the banner click, which sets only the manager.
     */
    protected void setUniverse(Universe universe) {
        mUniverse = universe;
        mUniverseManager.setUniverse(mUniverse);
    }

    /**
     * Same event as the four-argument form, with a null label.
     */
    public void tagEvent(String section, String subsection) {
        tagEvent(section, subsection, null, null);
    }

    /**
     * Logs a VIEW_ITEM event whose item name is the page name.
     */
    public void tagPage(String pageName) {
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, pageName);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    @Override
    public void updateAlerts(List<Information> alerts) {
        // A null list keeps the previous alerts. A non-null list, even an empty one, replaces the
        // contents in place, so the field keeps the same list object.
        if ( alerts!=null) {
            this.alerts.clear();
            this.alerts.addAll(alerts);
        }
    }

    private void initExpressAlertsView() {
        mExpressAlertsView = (TextView) findViewById(R.id.express_alerts_view);

        // A click switches the manager to Universe.OTHERS, then opens the traffic info detail
        // screen at index 0 with the current alerts. It does nothing when the current activity is
        // already a TrafficInfoDetailActivity.
        mExpressAlertsView.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(!(getCurrentContext() instanceof TrafficInfoDetailActivity)) {
                    mUniverseManager.setUniverse(Universe.OTHERS);
                    NavigationHelper.startTrafficInfoDetailsActivity(getCurrentContext(), alerts, 0);
                }
            }
        });
    }

    private void initLayoutContainer() {
        mLayoutContainer = (ViewGroup) findViewById(R.id.layout_container);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the subclass layout from getLayoutId is added as a child of
        // mLayoutContainer.
        inflater.inflate(getLayoutId(), mLayoutContainer, true);
    }

    /**
     * Passes eventName on as the label, with no number.
     */
    public void tagEvent(String section, String subsection, String eventName ) {
        tagEvent(section, subsection, eventName, null);
    }

    /**
     * Logs SELECT_CONTENT with content type "tab_bar", subsection as both item id and action, and
     * stringValue as label. For example, tagEvent("home", "map", "open", null) sends item id
     * "map", action "map" and label "open".
     */
    public void tagEvent(String section, String subsection, String stringValue, Long num) {
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "tab_bar");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, subsection);
        bundle.putString("label", stringValue);
        bundle.putString("action", subsection);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    public void updateAlerts(String alerts) {
        // Identical text returns early and skips the visibility and status bar work. A null alert
        // never equals the view text, so it still goes on to hide the banner. Hiding clears the
        // text, so the same alert coming back later is shown again.
        if(mExpressAlertsView.getText().toString().equals(alerts)) {
            return;
        }

        // Null or empty text hides the banner with GONE, so it takes no layout space.
        boolean isVisible = !TextUtils.isEmpty(alerts);
        mExpressAlertsView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible) {
            mExpressAlertsView.setText(alerts);
            // Window.setStatusBarColor exists only from API 21, hence the version check. A visible
            // banner turns the status bar crimson, and hiding the banner restores the theme's
            // primary color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.red_crimson));
            }
        } else {
            mExpressAlertsView.setText(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(AppHelper.getThemePrimaryColor(this));
            }
        }
    }

    @NonNull
    @Override
    public Activity getCurrentContext() {
        return this;
    }
}
