/*
 * Application class that sets up libraries, dependency injection and polling for express alerts.
 * onCreate must build the component and inject httpManager before setupExpressAlertRequest,
 * because the polling chain calls that manager. Polling runs on an RxJava chain that repeats or
 * retries every 10 minutes. It is stopped through onAppInBackground and restarted with a new
 * subscriber through onAppInForeground. lastAlertsFetchTime is shared between the subscriber and
 * the initial delay calculation, so a restart soon after a fetch waits before fetching again.
 */
package com.quavinia.android.internal.wit;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.solsafen.core.ws.helpers.HttpManagerHelper;
import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.managers.HttpManagerImpl;
import com.solsafen.core.ws.managers.MockHttpManager;
import com.solsafen.core.ws.models.Information;
import com.solsafen.core.ws.models.WitEnvironment;
import com.solsafen.core.ws.responses.ExpressAlertsResponse;
import com.facebook.stetho.Stetho;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obleren.android.mvp.di.CoreModule;
import com.quavinia.android.internal.wit.activities.debug.DebugActivity;
import com.quavinia.android.internal.wit.di.UniverseManager;
import com.quavinia.android.internal.wit.di.components.AppComponent;
import com.quavinia.android.internal.wit.di.components.DaggerAppComponent;
import com.quavinia.android.internal.wit.di.modules.AppModule;
import com.quavinia.android.internal.wit.helpers.AppHelper;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.interfaces.listeners.OnAppStatusChangeListener;
import com.squareup.seismic.ShakeDetector;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Using a custom Application class.
 * Keep track of this class name in AndroidManifest.
 */
public class App extends Application implements OnAppStatusChangeListener {

    private static AppComponent appComponent;
    private static final TimeUnit alertDelayUnit = TimeUnit.MINUTES;
    /**
     * Replaced on every setupExpressAlertRequest call, because an RxJava 1 Subscriber stays
     * unsubscribed once unsubscribe has run and cannot be reused.
     */
    private Subscriber<Response<ExpressAlertsResponse>> alertsSubscriber;
    /**
     * Zero means no successful fetch yet, which getAlertDelaySeconds treats as no delay.
     */
    private long lastAlertsFetchTime = 0;
    @Inject
    HttpManager httpManager;
    /**
     * Static because the static createHttpManager reads it; initializeInjector sets it before
     * creating the manager.
     */
    private static boolean usingMocks;
    private boolean debugActivityOpening = false;

    /**
     * Returns 10 minus the whole minutes since the last fetch, with minutes capped at 10. A fetch
     * 3 minutes ago gives 7, and 10 or more minutes gives 0. fetchExpressAlerts passes the result
     * to delaySubscription as seconds.
     */
    private long getAlertDelaySeconds() {
        long delaySeconds = 0;
        if (lastAlertsFetchTime != 0) {
            long diffTimeMillis = Calendar.getInstance().getTimeInMillis() - lastAlertsFetchTime;
            long diffTimeInMinutes = diffTimeMillis / (60 * 1000);
            diffTimeInMinutes = Math.min(diffTimeInMinutes, 10);
            delaySeconds = 10 - diffTimeInMinutes;
        }
        Timber.d("ALERTS: Delay is %d seconds.", delaySeconds);
        return delaySeconds;
    }

    private void setupShakeDetector() {
        if (AppHelper.isDebuggable(this)) {
            ShakeDetector sd = new ShakeDetector(new ShakeDetector.Listener() {
                @Override
                public void hearShake() {
                    // The flag ignores further shakes for one second after an opening, so one
                    // shake gesture opens a single debug screen.
                    if (!debugActivityOpening) {
                        debugActivityOpening = true;
                        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the
                        // Application context rather than from an Activity.
                        startActivity(DebugActivity.newInstance(App.this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                debugActivityOpening = false;
                            }
                        }, 1000);
                    }
                }
            });
            sd.start((SensorManager) getSystemService(SENSOR_SERVICE));
        }
    }

    /**
     * After a success, repeatWhen subscribes again 10 minutes after completion. After an error,
     * retryWhen subscribes again 10 minutes later, so errors are logged by doOnError and do not
     * reach the subscriber's onError while the chain runs. Without observeOn, onNext runs on a
     * background thread.
     */
    private void fetchExpressAlerts() {
        httpManager
                .getExpressAlerts()
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e("ALERTS: Error fetching express alerts : %s", throwable);
                    }
                })
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> observable) {
                        return observable.delay(10, alertDelayUnit);
                    }
                })
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> observable) {
                        return observable.delay(10, alertDelayUnit);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .delaySubscription(getAlertDelaySeconds(), TimeUnit.SECONDS)
                .subscribe(alertsSubscriber);
    }

    private void unsubscribeAlerts() {
        // Ends the whole chain, including any pending repeat or retry; setupExpressAlertRequest
        // must have run first or alertsSubscriber is null.
        alertsSubscriber.unsubscribe();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Initialization of the app's dependency injection.
     *
     * @param application the Application class instance
     * @param universe    the universe module
     * @param debugManager the debug manager module
     * @param useMocks force app to use mock http manager
     */
    public static void initializeInjector(Application application, UniverseManager universe, DebugManager debugManager, boolean useMocks) {
        // Set first because createHttpManager, called next, reads it through isUsingMocks.
        App.usingMocks = useMocks;
        HttpManager httpManager = createHttpManager(application, debugManager);
        appComponent = DaggerAppComponent.builder()
                .coreModule(new CoreModule())
                .appModule(new AppModule(application, httpManager, universe, debugManager))
                .build();
    }

    public static boolean isUsingMocks() {
        return usingMocks;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called right after super.attachBaseContext, before onCreate runs, so classes in
        // secondary dex files can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onAppInBackground() {
        Timber.d("ALERTS: App in BACKGROUND");
        unsubscribeAlerts();
    }

    @Override
    public void onAppInForeground() {
        Timber.d("ALERTS: App in FOREGROUND");
        // Builds a new subscriber and chain, because the previous one was unsubscribed when the
        // app went to the background.
        setupExpressAlertRequest();
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // FIREBASE
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);

        // DATABASE
        Realm.init(this);

        if (AppHelper.isDebuggable(this)) {
            // STETHO
            Stetho.initializeWithDefaults(this);
        }

        // VIEW PUMP
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Avenir-Medium.otf")
                                .setFontAttrId(com.quavinia.android.internal.wit.R.attr.fontPath)
                                .build()))
                .build());

        // Initialize the Places API.
        Places.initialize(getApplicationContext(), BuildConfig.GOOGLE_API_KEY);

        // INIT DEPENDENCY INJECTION
        initializeInjector(this, new UniverseManager(), new DebugManager(this), false);
        // Fills httpManager from the component just built; the alert polling below depends on it.
        getAppComponent().inject(this);

        setupExpressAlertRequest();

        // The handler gets this app as listener, which implements the background and foreground
        // callbacks above.
        ApplicationLifecycleHandler handler = new ApplicationLifecycleHandler(this);
        registerActivityLifecycleCallbacks(handler);
        registerComponentCallbacks(handler);
        setupShakeDetector();
    }

    public void setupExpressAlertRequest() {

        alertsSubscriber = new Subscriber<Response<ExpressAlertsResponse>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "ALERTS: Error fetching express alerts");
            }

            @Override
            public void onNext(Response<ExpressAlertsResponse> expressAlertsResponse) {
                Timber.d("ALERTS: Success fetching express alerts");
                // Recorded whenever onNext runs, even if the body is null, so the next restart
                // still waits.
                lastAlertsFetchTime = Calendar.getInstance().getTimeInMillis();
                if (expressAlertsResponse != null && expressAlertsResponse.body() != null) {
                    List<Information> information = expressAlertsResponse.body().getInformationList();
                    SharedPrefHelper.saveExpressAlerts(getApplicationContext(), information);
                    // The broadcast carries no extras; receivers read the saved alerts from shared
                    // preferences.
                    Intent intent = new Intent("express_alerts_intent");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                }
            }
        };
        fetchExpressAlerts();
    }

    /**
     * Method to create HTTP manager.
     *
     * @param context the application context.
     * @param debugManager the debug manager.
     */
    private static HttpManager createHttpManager(Context context, DebugManager debugManager) {
        // Falls back to a base URL chosen from the debuggable flag and a debug switch. Mocks take
        // precedence over the HTTP client, and a mock manager receives no authorization token or
        // client flags.
        boolean isDebuggable = AppHelper.isDebuggable(context);
        WitEnvironment witEnvironment = AppHelper.getWitEnvironment(context, debugManager);
        if (witEnvironment == null) {
            // No key could be decoded: the base URL getWitEnvironment picks, and no key.
            boolean debugUrls = isDebuggable && debugManager.isEnabled("SOCLE_URLS_DEBUGGABLE");
            witEnvironment = new WitEnvironment(context.getString(debugUrls ? R.string.baseUrlDebug : R.string.baseUrlRelease), null, debugUrls);
        }
        WitEnvironment shivaEnvironment = HttpManagerHelper.getWitEnvironmentForShiva(context, isDebuggable);
        // The client is in debug mode exactly when SSL pinning is off for this environment.
        boolean debugClient = !AppHelper.isSSLPinning(context, debugManager, witEnvironment.isPreprod());

        if (App.isUsingMocks()) {
            return new MockHttpManager(context, witEnvironment, shivaEnvironment);
        } else {
            return new HttpManagerImpl(isDebuggable, debugClient, witEnvironment, shivaEnvironment,
                    SharedPrefHelper.getAuthorizationToken(context));
        }
    }
}
