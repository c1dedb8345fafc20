/*
 * Runs the splash screen's startup sequence. It fetches the remote configuration, shows any update
 * or message dialogs, then brings the local Realm referential data up to date, while a separate
 * path authorizes the user. fetchConfiguration rebuilds the injector and requests the
 * configuration. If no dialog blocks, routeByLaunchState picks one of two routes: reload areas,
 * stations and cities from bundled JSON (on first launch, or after a migration with favorite
 * station ids kept aside), or request incremental station updates and then city updates from the
 * server. Each step is started with start or startOnViewAttached under a task name, and its
 * OnNext, OnError or OnCompleted callback reports to the SplashScreenView and starts the next
 * step. On the authorization path, launchAuthorization checks a 23-hour cache, asks for the
 * phone-state permission, exchanges the IMEI for a token, and falls back to initializing and
 * connecting the SncfID SDK when there is no IMEI or no token.
 */
package com.quavinia.android.internal.wit.presenters;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.solsafen.core.ws.models.ConfigurationMessage;
import com.solsafen.core.ws.models.Imei;
import com.solsafen.core.ws.responses.AuthorizationTokenResponse;
import com.solsafen.core.ws.responses.ConfigurationResponse;
import com.solsafen.core.ws.responses.UpdateCitiesResponse;
import com.solsafen.core.ws.responses.UpdateStationsResponse;
import com.solsafen.core.ws.utils.DeviceUtils;
import com.obleren.android.mvp.rx.callbacks.OnCompleted;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.sncfid.Callback;
import com.quavinia.android.internal.sncfid.IdpEnvironment;
import com.quavinia.android.internal.sncfid.SncfID;
import com.quavinia.android.internal.sncfid.helper.SDKException;
import com.quavinia.android.internal.sncfid.helper.SDKMissingParameterException;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.di.UniverseManager;
import com.quavinia.android.internal.wit.helpers.AppHelper;
import com.quavinia.android.internal.wit.helpers.ConfigurationHelper;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.helpers.FavoritesHelper;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.interfaces.views.SplashScreenView;
import com.quavinia.android.internal.wit.model.db.AreaDB;
import com.quavinia.android.internal.wit.model.db.ReferentialCityDB;
import com.quavinia.android.internal.wit.model.db.ReferentialStationDB;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.CompositeException;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Presenter for splashscreen
 */

public class SplashScreenPresenter extends MainPresenter<SplashScreenView> {

    /**
     * Used only by the Log.e call in the SDK connection failure handler; the Timber calls
     * elsewhere take no tag.
     */
    private static final String TAG = "SplashScreenPresenter";
    /**
     * Favorite station ids saved before a reload wipes the tables. Only loadFavoritesAndReload
     * sets it, and updateFavoriteStations reads it after the JSON reload; on every other route it
     * stays null, so that step goes straight to updateStations.
     */
    private List<String> favoriteStationIds;

    /**
     * Set by SplashScreenPresenter_MembersInjector; fetchConfiguration(Application) passes it to
     * the two-argument overload, which rebuilds the app component with it.
     */
    @Inject
    protected UniverseManager mUniverseManager;

    //=== LIFECYCLE ===//

    public SplashScreenPresenter() {
        // Fills httpManager and mUniverseManager before anything uses them. fetchConfiguration
        // repeats this after rebuilding the component.
        App.getAppComponent().inject(this);

        // Logs the Realm schema version right away and queues a log of the migration flag for when
        // a view attaches.
        checkMigrationHappened();
    }

    //=== PUBLIC METHODS ===//

    public void checkAuthorization(final Activity activity) {
        // The runtime check applies only on API 23 and above; on older versions the permission
        // comes with installation, so the else branch goes straight to fetchAuthorizationToken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous and its result goes to the activity under
            // READ_PHONE_STATE_PERMISSION_CODE, so this branch does not continue the flow itself.
            activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, Constants.READ_PHONE_STATE_PERMISSION_CODE);
        } else {
            //If user already granted after requesting him the permission we continue to the next step
            fetchAuthorizationToken(activity);
        }
    }

    /**
     * launch the sncfid authentication if no access token is available yet
     */
    public void checkIfSncfIdConnectionRequired(final Context context) {
        // With SSO disabled the SDK is never touched and the view is told to move on at once.
        if (AppHelper.isSSOEnabled(context)) {
            // Reads the stored SDK access token inside the task and maps it to a flag that is true
            // when a connection is still required.
            start("TASK_GET_TOKEN",
                    fetchAccessTokenObservable(context)
                            .map(new Func1<String, Boolean>() {
                                @Override
                                public Boolean call(String s) {
                                    // TextUtils.isEmpty treats null as empty, so a token lookup
                                    // that hit an SDKException (and returned null) also leads to a
                                    // connection.
                                    return TextUtils.isEmpty(s);
                                }
                            })
                    , new OnNext<SplashScreenView, Boolean>() {
                        @Override
                        public void call(final SplashScreenView view, final Boolean shouldFetchSncfIdSdkToken) {
                            // True means no usable token, so the SDK's connect flow is started;
                            // false means the user is already signed in.
                            if (shouldFetchSncfIdSdkToken) {
                                // no sncf id sdk access token yet, connect
                                SncfID.connect(context, new Callback() {
                                    @Override
                                    public void onFailure(Exception exception) {
                                        // Error code 403 is reported to the view as an abort by the
                                        // user. Every other failure is reported as an authentication error.
                                        if (exception instanceof SDKException && SDKException.CONNECTION_CANCELLED == ((SDKException) exception).getErrorCode()) {
                                            view.onSncfIdSdkAuthenticationAbortedByTheUser();
                                        } else {
                                            // May arrive on an OkHttp thread; the dialog needs the main thread.
                                            view.getCurrentContext().runOnUiThread(view::onSncfIdSdkAuthenticationError);
                                        }
                                        // Logs every failure, including user aborts, after the
                                        // view has been notified.
                                        Log.e(TAG, "Error while trying to connect to the Sncf Sdk.", exception);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // Success only notifies the view; the next step is up to
                                        // the view.
                                        view.onSncfIdSdkAuthenticationSuccess();
                                    }
                                });
                            } else {
                                //the user is already logged navigate to the next page
                                view.onAuthorizationSuccess();
                            }
                        }
                    }, new OnError<SplashScreenView>() {
                        @Override
                        public void call(SplashScreenView view, Throwable throwable) {
                            // Reached when the token observable itself fails, rather than when the
                            // SDK connection fails.
                            view.onSncfIdSdkAuthenticationError();
                        }
                    }
            );
        } else {
            //no sncf id allowed, pass over
            getView().onAuthorizationSuccess();

        }
    }

    public void fetchAuthorizationToken(final Activity activity) {
        // Any exception from DeviceUtils is swallowed and leaves imei null, which sends the flow
        // to the SDK connection path below.
        String imei = null;
        try {
            imei = DeviceUtils.getDeviceImei(activity, Constants.READ_PHONE_STATE_PERMISSION_CODE);
        } catch (Exception exception) {
        }
        // Without an IMEI the server token request is skipped entirely.
        if (imei != null) {
            // Sends the IMEI to the server in exchange for an authorization token.
            start("ws_task_authorization_token", httpManager.getAuthorizationToken(new Imei(imei)), new OnNext<SplashScreenView, Response<AuthorizationTokenResponse>>() {
                @Override
                public void call(SplashScreenView view, Response<AuthorizationTokenResponse> receipt) {
                    // Retrofit gives a null body for a non-2xx response, so the status code is
                    // reported as an authorization error instead of dereferencing null.
                    if (receipt.body() == null) {
                        view.onAuthorizationError(new Exception("Authorization request failed with HTTP " + receipt.code()));
                        return;
                    }
                    final String authorizationToken = receipt.body().getToken();
                    // A body without a token is not an error here; it falls back to the SncfID SDK
                    // path.
                    boolean isAuthorizationTokenRetrieved = authorizationToken != null;
                    if (isAuthorizationTokenRetrieved) {
                        // Saves the token together with the current date, which
                        // isAuthorizationNeeded later reads to decide whether the 23-hour cache
                        // has expired.
                        SharedPrefHelper.saveAuthorizationTokenToCurrentDate(activity, authorizationToken);
                        getView().onAuthorizationSuccess();
                    } else {
                        launchSncfIdConnectionIfNeeded(activity);
                    }
                }
            }, new OnError<SplashScreenView>() {
                @Override
                public void call(SplashScreenView view, Throwable error) {
                    // Network or parsing failures go straight to the view; no SDK fallback is
                    // tried.
                    view.onAuthorizationError(error);
                }
            });
        } else {
            // No IMEI available: the server token step is skipped and the SDK is initialized
            // instead.
            launchSncfIdConnectionIfNeeded(activity);
        }
    }

    public void fetchConfiguration(final Application application) {
        // Deferred until a view is attached, because the action calls getView().progress() and the
        // configuration callbacks use the view's context.
        startOnViewAttached("splashscreen_start_on_attach", new Action1<SplashScreenView>() {
            @Override
            public void call(SplashScreenView view) {
                getView().progress();

                // Delegates to the overload, which rebuilds the injector before it makes the
                // request.
                fetchConfiguration(application, mUniverseManager);
            }
        });
    }

    /**
     * Returns true when no authorization date is stored or the stored date is more than 23 hours
     * old.
     */
    public boolean isAuthorizationNeeded(Context context) {

        // A stored date of -1 is treated as no authorization yet.
        if (SharedPrefHelper.getLastAuthorizationDate(context) == -1) {
            return true;
        } else {
            // 23 × 60 × 60 × 1000 = 82,800,000 ms. For example, an authorization saved at 10:00
            // expires at 09:00 the next day, so a launch at 09:30 that day re-authorizes.
            long cachedLifetime = 23l * 60l * 60l * 1000l; //23h
            // Expiry instant = stored date + lifetime; the method returns true only once the
            // current time is strictly after it.
            long lastAuthorizationDate = SharedPrefHelper.getLastAuthorizationDate(context) + cachedLifetime;
            Date date = new Date(lastAuthorizationDate);
            return new Date().after(date);
        }

    }
    /**
     * launch authentication
     * first we launch the authorization if it's not done in the last 23 hours
     * after we process the sncf id task
     */
    public void launchAuthorization(final Activity activity) {
        // Deferred until a view is attached because every branch reports through getView().
        startOnViewAttached("splashscreen_start_on_attach", new Action1<SplashScreenView>() {
            @Override
            public void call(SplashScreenView view) {
                // Authorization is only needed with SSO enabled; otherwise both outer branches
                // report success straight away.
                if (AppHelper.isSSOEnabled(activity)) {
                    if (isAuthorizationNeeded(activity)) {
                        // Cache expired or never set: goes through the permission check, which
                        // leads to fetchAuthorizationToken when the permission is already granted.
                        checkAuthorization(activity);
                    } else {
                        getView().onAuthorizationSuccess();
                    }
                } else {
                    getView().onAuthorizationSuccess();
                }
            }
        });

    }


    /**
     * launch authentication
     */
    public void launchSncfIdConnectionIfNeeded(final Context context) {
        // Sets the SDK's CCT flags before init on every call to this method.
        SncfID.activateCctFlags(true);
        // Initializes the SDK, then, on true, checks whether a connection is needed.
        start("TASK_INIT_SNCF_ID_SDK", initSncfIdSdk(context), new OnNext<SplashScreenView, Boolean>() {
            @Override
            public void call(SplashScreenView view, Boolean isSncfIdSdkInitSucceeded) {
                if (isSncfIdSdkInitSucceeded) {
                    // The SDK is ready, so the token check now decides between connecting and
                    // reporting success.
                    checkIfSncfIdConnectionRequired(context);
                } else {
                    // init returned false, including the missing-parameter case that initSncfIdSdk
                    // maps to false.
                    view.onSncfIdSdkInitError();
                }
            }
        }, new OnError<SplashScreenView>() {
            @Override
            public void call(SplashScreenView view, Throwable error) {
                // Errors thrown during init that are not caught in initSncfIdSdk get the same view
                // callback as a false result.
                view.onSncfIdSdkInitError();
            }
        });
    }


    //=== PRIVATE METHOD ===//

    /**
     * Clear all tables, reset the referential versions and reload the referentials from the bundled json files
     */
    private void reloadReferentialDatabase() {
        // The reload starts only from OnCompleted, so the JSON inserts never run while the table
        // wipe is still in progress.
        start("DELETE_ALL_TABLES",

                RealmHelper.deleteAllTables(),
                null,

                new OnError<SplashScreenView>() {
                    @Override
                    public void call(SplashScreenView view, Throwable throwable) {
                        // When the wipe fails, nothing is reloaded and the launch stops at this
                        // error.
                        view.onTaskError(throwable);
                    }
                },

                new OnCompleted<SplashScreenView>() {
                    @Override
                    public void call(SplashScreenView view) {
                        // Takes the context from the view at completion time, since it is needed
                        // for both the preferences and the bundled JSON files.
                        Activity context = view.getCurrentContext();
                        // Both referential versions are reset together with the wipe, so the
                        // stored versions no longer describe data that is gone.
                        SharedPrefHelper.resetStationReferentialVersion(context);
                        SharedPrefHelper.resetCitiesReferentialVersion(context);

                        // concat runs the areas, stations and cities loads strictly one after
                        // another; the work is subscribed on the IO scheduler and its results are
                        // delivered on the main thread.
                        Observable<Void> jsonObservable = Observable.concat(loadAreasObservable(context), loadStationsObservable(context), loadCitiesObservable(context))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                        // On success runDbTask moves on to restoring favorites and then to the
                        // incremental station update.
                        runDbTask(jsonObservable);
                    }
                }
        );
    }

    /**
     * Method to tell the view how to handle (load json files) depending on app's launch mode
     *
     * @param context Parent view's context
     */
    private void routeByLaunchState(Context context) {

        // The checks are ordered: first launch wins over the migration flag, and only when neither
        // holds is the data updated incrementally.
        if (SharedPrefHelper.isFirstLaunch(context)) {
            reloadReferentialDatabase();

        } else if (SharedPrefHelper.didMigrationHappen(context)) {
            // After a migration the database is rebuilt from the bundled files, but favorites are
            // read out first so they can be restored.
            loadFavoritesAndReload();

        } else {
            // Normal launch: only incremental station and city updates are requested, with no
            // local reload.
            updateStations();
        }

    }

    private void updateCities() {

        // The view may detach between chained steps; returning here ends the chain quietly.
        if (getView() == null) {
            return;
        }

        Activity context = getView().getCurrentContext();
        Timber.d("Updating cities\n");
        // The stored version tells the server which city changes this device already has.
        final String referentialVersion = SharedPrefHelper.getCitiesReferentialVersion(context);

        start("wsTaskCities",
                httpManager.getUpdateCitiesObservable(referentialVersion),
                new OnNext<SplashScreenView, Response<UpdateCitiesResponse>>() {
                    @Override
                    public void call(SplashScreenView view, Response<UpdateCitiesResponse> receipt) {
                        // A null body means a non-2xx response; it is reported to the view as both
                        // a service error and a task error.
                        if (receipt.body() == null) {
                            Throwable error = new Exception("City update failed with HTTP " + receipt.code());
                            view.onSocleError(error);
                            view.onTaskError(error);
                            return;
                        }
                        // Stores the new version, then starts the database writes for this update.
                        applyCitiesUpdate(receipt.body());

                        //TEMP tell child to move forward animation TODO remove it when there are no more progress bar
                        view.progress();
                    }
                },
                new OnError<SplashScreenView>() {
                    @Override
                    public void call(SplashScreenView view, Throwable throwable) {
                        // Network errors are logged and reported through the same two view
                        // callbacks as a null body.
                        Timber.e(throwable.getMessage());
                        view.onSocleError(throwable);
                        view.onTaskError(throwable);
                    }
                }
        );
    }

    private void updateStations() {
        Timber.d("Updating stations\n");
        // The view may be gone after the previous chained step; in that case the chain stops here.
        if (getView() == null) {
            return;
        }
        // The stored station version tells the server which changes this device already has.
        final String stationReferentialVersion = SharedPrefHelper.getStationReferentialVersion(getView().getCurrentContext());

        start("wsTaskStations",
                httpManager.getUpdateStationsObservable(stationReferentialVersion),
                (view, receipt) -> {
                    // The view is notified of a non-2xx response as both a service error and a
                    // task error, and the cities step is not reached.
                    if (receipt.body() == null) {
                        Throwable error = new Exception("Station update failed with HTTP " + receipt.code());
                        view.onSocleError(error);
                        view.onTaskError(error);
                        return;
                    }
                    // Stores the version and writes the stations; the cities update is chained
                    // from the completion of that write.
                    applyStationsUpdate(receipt.body());

                    //TEMP tell child to move forward animation TODO remove it when there are no more progress bar
                    view.progress();

                },
                (OnError<SplashScreenView>) (view, throwable) -> {
                    // Logs the throwable itself, not just its message as the cities handler does.
                    Timber.e(throwable);
                    view.onSocleError(throwable);
                    view.onTaskError(throwable);
                }
        );
    }

    /**
     * Update the favorite stations before reloading the station referential (stored exclusively locally),
     * to not affect favorites
     */
    private void updateFavoriteStations() {

        // Null on every route except a reload after migration; an empty list also skips straight
        // to the station update.
        if (favoriteStationIds == null || favoriteStationIds.isEmpty()) {
            updateStations();
            return;
        }

        // Re-marks the saved favorite ids in the freshly reloaded station table before the
        // incremental station update runs.
        start("updateFavoriteTask", RealmHelper.updateFavoriteStations(favoriteStationIds), null,
                new OnError<SplashScreenView>() {
                    @Override
                    public void call(SplashScreenView view, Throwable throwable) {
                        // If restoring favorites fails, the launch does not stop; the station
                        // update still runs.
                        updateStations();
                    }
                },
                new OnCompleted<SplashScreenView>() {
                    @Override
                    public void call(SplashScreenView view) {
                        view.progress();
                        // Incremental updates run after favorites are restored, so the favorite
                        // flags are already in place when the server changes are applied.
                        updateStations();
                    }
                }
        );

    }

    /**
     * Fetch the mobile app configuration (and the last version available)
     *
     * @param application Needed to create all the other application components
     * @param universeManager Needed to create all the other application components
     */
    public void fetchConfiguration(final Application application, final UniverseManager universeManager) {

        //Required architecture for: App, SharedPref, DB services, etc.
        App.initializeInjector(application, universeManager, new DebugManager(application), false);
        // Must follow initializeInjector. Re-injecting takes httpManager and mUniverseManager
        // from the rebuilt component, so the configuration request below uses the new HTTP
        // manager, not the one injected in the constructor.
        App.getAppComponent().inject(this);

        //Start view part
        start("wsTaskConfig",
                httpManager.getConfiguration("2.8.0"),

                new OnNext<SplashScreenView, Response<ConfigurationResponse>>() {
                    // Runs after the injector rebuild, so the request used the newly injected HTTP
                    // manager.
                    @Override
                    public void call(final SplashScreenView view, Response<ConfigurationResponse> response) {

                        //Send the configuration to other activities or fragments
                        ConfigurationResponse configurationReponse = response.body();
                        // A null body, including any non-2xx response, makes saveConfiguration
                        // show an error dialog and return null, which ends the launch here.
                        ConfigurationResponse configurationResponse = saveConfiguration(configurationReponse);

                        //Check update dialog
                        if(configurationResponse != null) {

                            // Shows an update dialog whenever an update is available, but returns
                            // true only for a mandatory one.
                            boolean isUpdateMandatory = checkBlockingUpdate(configurationResponse);

                            // Called even after an update dialog, so both dialogs may be queued on
                            // the view.
                            boolean isBlockingMessage = showConfigurationMessage(configurationResponse);

                            // The launch continues only when neither dialog blocks; a non-blocking
                            // dialog stays shown while the referential work goes ahead.
                            if(!isUpdateMandatory && !isBlockingMessage) {
                                routeByLaunchState(view.getCurrentContext());

                                //TEMP tell child to move forward animation TODO remove it when there are no more progress bar
                                view.progress();
                            }
                        }
                    }
                },

                new OnError<SplashScreenView>() {
                    @Override
                    public void call(SplashScreenView view, Throwable throwable) {

                        // Same error dialog as saveConfiguration shows for a null body, used here
                        // for transport or parsing failures.
                        view.addDialog(view.getCurrentContext().getString(R.string.general_error)
                                , view.getCurrentContext().getString(R.string.splash_configuration_error)
                                , true);
                    }
                }
        );
    }

    /**
     * Log the Realm schema version and, once the view is attached, whether a migration happened
     */
    private void checkMigrationHappened() {

        // Goes through RealmHelper's shared instance; logged once per presenter construction.
        Timber.d("Realm database version : %d", RealmHelper.getRealmInstance().
                getConfiguration().getSchemaVersion());

        // The migration flag needs a context, which is only available once a view is attached.
        startOnViewAttached("MigrationHappenedCheck", new Action1<SplashScreenView>() {
            @Override
            public void call(SplashScreenView view) {
                // The null check guards against the view detaching again before the action runs.
                if (getView() != null) {
                    Timber.d("Migration happened : " +
                            SharedPrefHelper.didMigrationHappen(getView().getCurrentContext()));
                }
            }
        });
    }

    //=== OBSERVABLES ===//

    private Observable<String> fetchAccessTokenObservable(Context context) {
        // Wraps the synchronous SDK call in an Observable so it can run through start like the
        // other tasks; an SDKException becomes a null token instead of an error.
        return Observable.just(context)
                .map(new Func1<Context, String>() {
                    @Override
                    public String call(Context context) {
                        try {
                            return SncfID.getAccessToken(context);
                        } catch (SDKException e) {
                            Timber.e(e.getMessage());
                            return null;
                        }
                    }
                });
    }

    /**
     * Check if an update is available, and show a dialog if it is
     *
     * @return True if the update is available and mandatory
     */
    private boolean checkBlockingUpdate(ConfigurationResponse configurationResponse) {

        // Computed before the availability check and returned even when no update is available, so
        // the result depends only on ConfigurationHelper.
        boolean isUpdateMandatory = ConfigurationHelper.blockingUpdateAvailable(configurationResponse);
        // Shows a dialog for any available update; the flag decides whether it is worded and shown
        // as mandatory.
        if(configurationResponse.getCheckUpdate().isUpdateAvailable()) {

            String dialogTitle = getView().getCurrentContext().getString(R.string.splash_update_title);
            String dialogSubtitle;
            if (isUpdateMandatory) {
                dialogSubtitle = getView().getCurrentContext().getString(R.string.splash_mandatory_update);
            } else {
                dialogSubtitle = getView().getCurrentContext().getString(R.string.splash_optional_update);
            }
            // The third argument is the mandatory flag, in the same position where the error
            // dialogs pass true.
            getView().addDialog(dialogTitle, dialogSubtitle, isUpdateMandatory);
        }

        // True stops routeByLaunchState from running in the configuration callback.
        return isUpdateMandatory;
    }

    /**
     * Save the configuration, or show an error dialog if there is none
     *
     * @return The configuration response
     */
    private ConfigurationResponse saveConfiguration (ConfigurationResponse configurationResponse) {

        // Assumes a view is attached; the OnNext callback that calls this method is given the
        // view.
        Activity context = getView().getCurrentContext();
        if (configurationResponse != null) {
            ConfigurationHelper.saveConfiguration(context, configurationResponse);

        } else {
            // Null configuration: shows the configuration error dialog, and the null return stops
            // every later step.
            getView().addDialog(getView().getCurrentContext().getString(R.string.general_error)
                    , getView().getCurrentContext().getString(R.string.splash_configuration_error)
                    , true);

            // The caller checks for null and shows no update or message dialogs.
            return null;
        }

        return configurationResponse;
    }

    /**
     * Show the configuration message
     *
     * @return True if it is blocking, in which case the launch goes no further
     */
    private boolean showConfigurationMessage(ConfigurationResponse configurationResponse) {

        // messageAvailable decides whether a message is shown at all; otherwise the method returns
        // false and the launch is not blocked.
        if(ConfigurationHelper.messageAvailable(configurationResponse)) {

            ConfigurationMessage message = configurationResponse.getMessage();
            // The message content becomes the dialog title, and the subtitle shows its start and
            // end.
            String dialogTitle = message.getContent();
            // Begin and end are reformatted from the server's timestamp pattern into a
            // day-month-time pattern and inserted into the splash_message_period string.
            String dialogSubtitle = getView().getCurrentContext().getString(R.string.splash_message_period
                    , DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz"
                            , "dd MMM' \u00e0 'HH'h'mm"
                            , message.getBegin())
                    , DateHelper.parseDateStringToString("yyyy-MM-dd'T'HH:mm:ss.SSSz"
                            , "dd MMM' \u00e0 'HH'h'mm"
                            , message.getEnd()));

            // The message's own blocking flag both sets the dialog mode and decides whether the
            // launch continues.
            boolean isBlocking = message.isBlocking();
            getView().addDialog(dialogTitle, dialogSubtitle, isBlocking);

            return isBlocking;

        } else {

            return false;
        }
    }

    /**
     * @param context activity context provided by view
     * @return JSON load observable
     */
    private Observable<Void> loadStationsObservable(Context context) {
        // Loads the bundled station JSON into ReferentialStationDB; as part of the concat in
        // reloadReferentialDatabase, it runs after areas and before cities.
        return RealmHelper.loadJsonIntoDbObservable(context, "StationDBInit.json", ReferentialStationDB.class);
    }

    /**
     * Keep the favorite station ids aside, then reload the referential database
     */
    private void loadFavoritesAndReload() {
        // Must run before reloadReferentialDatabase, whose table wipe would otherwise erase the
        // only copy of the favorites.
        favoriteStationIds = FavoritesHelper.getFavoriteStationsIds();
        reloadReferentialDatabase();
    }

    /**
     * @param context activity context provided by view
     * @return JSON load observable
     */
    private Observable<Void> loadAreasObservable(Context context) {
        // Loads the bundled area JSON into AreaDB; it is the first load in the concat.
        return RealmHelper.loadJsonIntoDbObservable(context, "AreasDBInit.json", AreaDB.class);
    }

    /**
     * @param context activity context provided by view
     * @return JSON load observable
     */
    private Observable<Void> loadCitiesObservable(Context context) {
        // Loads the bundled city JSON into ReferentialCityDB; it is the last load in the concat.
        return RealmHelper.loadJsonIntoDbObservable(context, "CitiesDBInit.json", ReferentialCityDB.class);
    }

    private void runDbTask(Observable<Void> dbTask) {
        // Runs the JSON reload chain; only its completion continues the launch.
        start("dbTask",
                dbTask,
                null,
                new OnError<SplashScreenView>() {
                    @Override
                    public void call(SplashScreenView view, Throwable throwable) {
                        // Several failures can arrive wrapped in a CompositeException; each is
                        // logged and reported to the view on its own.
                        if (throwable instanceof CompositeException) {
                            List<Throwable> exceptions = ((CompositeException) throwable).getExceptions();
                            for (Throwable error : exceptions) {
                                Timber.e(error.getMessage());
                                view.onTaskError(error);
                            }
                        } else {
                            Timber.e(throwable.getMessage());
                            view.onTaskError(throwable);
                        }
                    }
                },
                new OnCompleted<SplashScreenView>() {
                    @Override
                    public void call(SplashScreenView view) {
                        // After a reload, favorites are restored next, and that step then starts
                        // the incremental station update.
                        updateFavoriteStations();
                    }
                }
        );
    }

    /**
     * Apply the stations referential update, then update the cities
     *
     * @param updateStations
     */
    private void applyStationsUpdate(UpdateStationsResponse updateStations) {

        // Saves the version from the response before starting the database writes; the next
        // updateStations call sends it.
        SharedPrefHelper.setStationReferentialVersion(getView().getCurrentContext(), updateStations.getVersion());

        ArrayList added = updateStations.getAdded();
        // Added and modified stations both go through the same add-or-update call.
        Observable addRx = RealmHelper.addOrUpdateStations(added);

        List deleted = updateStations.getDeleted();
        Observable deleteRx = RealmHelper.deleteStationsFromDb(deleted);

        ArrayList modified = updateStations.getModified();
        Observable modifyRx = RealmHelper.addOrUpdateStations(modified);

        String module = "referentiel_gare";
        // The counts are joined as added,deleted,modified; for example, 3 added, 1 deleted and 0
        // modified gives "3,1,0".
        String parameters = added.size() + "," + deleted.size() + "," +  modified.size();
        getView().tagUpdateEvent(module, parameters);

        // concat applies adds, then deletes, then modifications, one after another.
        start("UPDATE_STATIONS", Observable.concat(addRx, deleteRx, modifyRx), null,
                new OnError<SplashScreenView>() {
                    @Override
                    public void call(SplashScreenView view, Throwable error) {
                        view.onTaskError(error);
                    }
                },
                new OnCompleted<SplashScreenView>() {
                    @Override
                    public void call(SplashScreenView view) {
                        // The cities update starts only after every station write has completed.
                        updateCities();
                        view.progress();
                    }
                }
        );
    }

    /**
     * Cities update
     *
     * @param updateCities
     */
    private void applyCitiesUpdate(UpdateCitiesResponse updateCities) {

        // The view may have detached after the HTTP response, in which case no version is stored
        // and nothing is written.
        if (getView() == null) {
            return;
        }

        // Stores the new cities version, which the next updateCities call sends.
        SharedPrefHelper.setCitiesReferentialVersion(getView().getCurrentContext(), updateCities.getVersion());

        ArrayList added = updateCities.getAdded();
        Observable addRx = RealmHelper.addOrUpdateCities(added);

        ArrayList deleted = updateCities.getDeleted();
        Observable deleteRx = RealmHelper.deleteCityFromDb(deleted);

        ArrayList modified = updateCities.getModified();
        Observable modifyRx = RealmHelper.addOrUpdateCities(modified);

        String module = "referentiel_commune";
        String parameters = added.size() + "," + deleted.size() + "," +  modified.size();
        // Tagged under a separate module name, with the same added,deleted,modified count format
        // as stations.
        getView().tagUpdateEvent(module, parameters);

        // Same order as the station update: adds, then deletes, then modifications.
        start("UPDATE_CITIES", Observable.concat(addRx, deleteRx, modifyRx), null,
                new OnError<SplashScreenView>() {
                    @Override
                    public void call(SplashScreenView view, Throwable error) {
                        view.onTaskError(error);
                    }
                },
                new OnCompleted<SplashScreenView>() {
                    @Override
                    public void call(SplashScreenView view) {
                        // The migration flag is cleared only once the whole chain has finished, so
                        // an interrupted run after a migration repeats the full reload on the next
                        // launch.
                        SharedPrefHelper.setMigrationHappened(view.getCurrentContext(), false);
                        // Final step of both the reload route and the incremental route.
                        view.onDbUpdateSuccess();
                        view.progress();
                    }
                }
        );
    }

    /**
     * init the sncf id sdk with the configuration parameters
     *
     * @return an observable emitting true if the sdk was initialized
     */
    private Observable<Boolean> initSncfIdSdk(final Context context) {
        // The SDK is initialized at subscription. A key store error or a missing parameter turns
        // into false. Any other exception thrown here reaches onError, which the caller reports
        // with the same view callback.
        return Observable.just(context).flatMap(new Func1<Context, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Context context) {
                try {
                    // The client id, secret and redirect URL come from string resources, and the
                    // SDK is initialized against the production environment.
                    return Observable.just(SncfID.init(context,
                            context.getString(R.string.sncf_id_sdk_client_id),
                            context.getString(R.string.sncf_id_sdk_client_secret),
                            context.getString(R.string.sncf_id_sdk_redirect_url),
                            SncfID.SCOPE_PROFILE,
                            IdpEnvironment.PROD));
                } catch (SDKMissingParameterException e) {
                    // A missing parameter is logged and reported as false instead of as an error.
                    Timber.d(e.getMessage());
                    return Observable.just(false);
                }
            }
        });
    }

}
