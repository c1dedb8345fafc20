/*
 * Drives the home screen. It loads other applications, disturbances and "À la une" events through
 * the inherited start helpers, reads stored shortcuts, and refreshes each shortcut with its own
 * web request. Shortcut requests wait in a FIFO queue, and at most three run at once.
 * startRequests fills the queue and starts the first batch, and each request that ends by error or
 * completion frees its slot and pulls the next one. Each shortcut request is tagged with the
 * shortcut's id, which is how cancel finds it, and its response is paired with the shortcut so the
 * view knows which item to refresh.
 */
package com.quavinia.android.internal.wit.presenters;

import android.text.TextUtils;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.OtherApplication;
import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.solsafen.core.ws.responses.DisturbancesResponse;
import com.solsafen.core.ws.responses.OtherApplicationsResponse;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.AreaHelper;
import com.quavinia.android.internal.wit.helpers.DateHelper;
import com.quavinia.android.internal.wit.helpers.RouteHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;
import com.quavinia.android.internal.wit.interfaces.views.HomeView;
import com.quavinia.android.internal.wit.model.db.AreaDB;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;
import com.quavinia.android.internal.wit.repositories.ShivaRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

import timber.log.Timber;

public class HomePresenter extends MainPresenter<HomeView>
{
    /**
     * Cap on shortcut requests running at once; with five shortcuts, three start immediately and
     * the other two wait in pendingShortcuts.
     */
    private static final int MAX_ACTIVE_REQUESTS_COUNT = 3;

    /**
     * Filled by HomePresenter_MembersInjector from its own provider, separate from the httpManager
     * field inherited from MainPresenter; every HttpManager call in this class goes through this
     * one, while the token renewal in MainPresenter uses the inherited field.
     */
    @Inject
    HttpManager mHttpManager;

    @Inject
    ShivaRepository shivaRepository;

    /**
     * Shortcuts waiting for a free request slot, taken from the head in the order they were added.
     */
    private LinkedList<ShortcutDbObject> pendingShortcuts;
    /**
     * Number of shortcut requests started and not yet ended; it is raised before a request is
     * built and lowered only in the error and completion callbacks of startNextRequest.
     */
    private AtomicInteger activeRequestCount;

    public HomePresenter()
    {
        // Fills the injected fields, including the inherited httpManager, before any request
        // method can use them.
        App.getAppComponent().inject(this);

        pendingShortcuts = new LinkedList<>();
        activeRequestCount = new AtomicInteger(0);
    }

    /**
     * Permet d'annuler la requête associée à un raccourci
     */
    public void cancel(ShortcutDbObject shortcut)
    {
        // A shortcut still in the queue has no request yet, so removing it (matched by equals) is
        // enough; otherwise the running request is cancelled by its tag, the shortcut id given to
        // start in startNextRequest.
        if (!pendingShortcuts.remove(shortcut))
        {
            cancel(shortcut.getId());
        }
    }

    /**
     * Permet de lancer la requête des autres applications.
     */
    public void fetchApplications()
    {
        // Goes through the four-argument start, so a 401 or 402 first makes MainPresenter fetch a
        // new token and replay the request, and only a later failure reaches the error callback; a
        // response without a body is reported as a failure whose message carries the HTTP code.
        start("fetchApplications", mHttpManager.getOtherApplications(), (HomeView homeView, Response<OtherApplicationsResponse> otherApplicationsResponse) -> {
            if (otherApplicationsResponse.body() != null) {
                homeView.onApplicationsFetched(otherApplicationsResponse.body().getOtherApplication());
            } else {
                homeView.onApplicationsFetchFailed(new Exception("Other applications request failed with code " + otherApplicationsResponse.code()));
            }
        }, (homeView, throwable) -> {
            homeView.onApplicationsFetchFailed(throwable);
        });
    }


    /**
     * Permet de lancer la requête de récupération des perturbations.
     */
    public void getDisturbances()
    {
        start("disturbances", mHttpManager.getDisturbances(),
                (HomeView homeView, Response<DisturbancesResponse> response) -> {
                    // A null response or one without a body, such as an error status, takes the
                    // else branch and the view receives null instead of the list of areas; the
                    // success path uses getView() rather than the homeView argument.
                    if (response != null && response.body() != null) {
                        Timber.i("Success fetching disturbances.");
                        getView().updateDisturbances(response.body().getAreas());
                    } else {
                        Timber.i("Error fetching disturbances, enveloppe body NULL.");
                        getView().updateDisturbances(null); //montrer erreur
                    }
                },(homeView, throwable) -> {
                    // Errors other than 401/402, which the inherited start turns into a token
                    // renewal, go to the view's generic error handler.
                    Timber.i(throwable, "Error fetching disturbances");
                    homeView.onSocleError(throwable);
                });

    }

    /**
     * Permet d'obtenir dans la liste des autres applications, que ceux ayant une URL utilisable pour la MDM.
     */
    public List<OtherApplication> getOtherApplicationsWithUrlMdmOnly(List<OtherApplication> otherApplications)
    {
        // Null input yields null, not an empty list; an empty input yields a new empty list.
        if(otherApplications == null){
            return null;
        }
        List<OtherApplication> filteredApps = new ArrayList<>();

        for (int i = 0; i < otherApplications.size(); i++)
        {
            // Only a null URL excludes an app, so an empty string is kept; order is preserved,
            // e.g. [A(url), B(null), C(url)] gives [A, C].
            if (otherApplications.get(i).getUrlMdm() != null){
                filteredApps.add(otherApplications.get(i));
            }
        }

        return filteredApps;
    }

    /**
     * Permet de récupérer les raccourcis en base de donnée via un helper.
     */
    public void getShortcuts()
    {
        // Synchronous read with no request; the view receives whatever list the helper returns.
        ArrayList<ShortcutDbObject> shortcutDbObjects = ShortcutHelper.getShortcuts();
       getView().onShortcutsFetched(shortcutDbObjects);
    }

    /**
     * Permet de récupérer les messages "À la une" affichés sur l'écran d'accueil.
     */
    public void  getWitMessages()
    {
        // Events come from the repository, not HttpManager, and the emitted list is copied into a
        // new ArrayList before it reaches the view.
        start("messagesWit", shivaRepository.getEventsFromStartDate(), (HomeView homeView, List<ShivaEvent> response) -> {
            if (response != null) {
                Timber.i("Success fetching messages WIT.");
                getView().updateWitMessage(new ArrayList<>(response));
            } else {
                Timber.i("Error fetching disturbances, enveloppe body NULL.");
                getView().updateWitMessage(null); //montrer erreur
            }
        }, (homeView, throwable) -> {
            Timber.i(throwable, "Error fetching messages WIT.");
            homeView.onSocleError(throwable);
        });

    }

    /**
     * Représente l'étape n°1 de l'asynchronisme pour le lancement paralléle des requêtes en prenant en compte la limite de lancement simultané (3)
     */
    public void startRequests(List<ShortcutDbObject> shortcutDbObjects)
    {
        // Starts over: queue and counter are reset before the new list is queued, so counts from
        // an earlier call do not reduce the three slots.
        pendingShortcuts.clear();
        activeRequestCount.set(0);

        for (ShortcutDbObject shortcutDbObject : shortcutDbObjects)
        {
            // The queue holds only shortcuts added earlier in this loop, so this in practice
            // cancels any request still running under the shortcut's id before the shortcut is
            // queued again.
            cancel(shortcutDbObject);
            pendingShortcuts.add(shortcutDbObject);
        }

        // Starts up to three requests now; with five shortcuts the loop runs three times and
        // leaves two queued, and with an empty list it does not run at all.
        while (activeRequestCount.get() < MAX_ACTIVE_REQUESTS_COUNT && !pendingShortcuts.isEmpty())
        {
            startNextRequest();
        }
    }

    /**
     * Permet de lancer la tache de requête asynchrone en fonction du type de raccourci.
     */
    private Observable<ShortcutResponse> buildShortcutRequest(ShortcutDbObject shortcutDbObject)
    {
        // Raw Response type because each branch yields a different body type; the body is only
        // read as Object in startNextRequest.
        Observable<? extends Response> request;

        String formattedLabel = shortcutDbObject.getLabel2();

        switch (shortcutDbObject.getType())
        {
            // Station shortcut: label2 is the station value sent, and the departure flag picks
            // "de" or "ar" as the direction argument.
            case Constants.SHORTCUT_TYPE_STATION_LARGE:
                String direction = (shortcutDbObject.isDeparture()) ? "de" : "ar";
                request = mHttpManager.getSchedulesForStation(formattedLabel, direction);
                break;
            case Constants.SHORTCUT_TYPE_TRAFIC:
                // A traffic shortcut needs a non-empty label1 that AreaHelper maps to an area with
                // a non-empty formatted wording; otherwise request stays null and the shortcut
                // fails below.
                if(!TextUtils.isEmpty(shortcutDbObject.getLabel1()))
                {
                    AreaDB areaDB = AreaHelper.getAreaFromLabel(shortcutDbObject.getLabel1());
                    if(areaDB != null && !TextUtils.isEmpty(areaDB.getFormattedWording()))
                    {
                        request = mHttpManager.getRegionInformation(areaDB.getFormattedWording(), "tr");
                    }
                    else request = null;
                }
                else request = null;
                break;
            case Constants.SHORTCUT_TYPE_ROUTE_LARGE:
                request = buildRoutesRequest(shortcutDbObject);
                break;
            case Constants.SHORTCUT_TYPE_CIRCULATION_LARGE:
                // Sends label2 together with the shortcut id.
                request = mHttpManager.getCirculationsWithCode(shortcutDbObject.getLabel2(), shortcutDbObject.getId());
                break;
            default:
                request = null;
                break;
        }

        // Unknown types and incomplete traffic data become an error Observable instead of null, so
        // the onError callback in startNextRequest frees the slot and marks the shortcut in error.
        if (request == null)
        {
            return Observable.error(new IllegalStateException("No request for shortcut type " + shortcutDbObject.getType()));
        }
        return pairWithShortcut(request, shortcutDbObject);
    }

    /***
     * Permet la construction de la requête d'itinéraire
     */
    private Observable<? extends Response> buildRoutesRequest(ShortcutDbObject shortcutDbObject)
    {
        // The route date is the device's current local time; Calendar.MONTH is zero-based, so
        // January reaches getSelectedDate as 0.
        Calendar calendar = Calendar.getInstance();
        String date = DateHelper.getSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        // Labels travel next to the departure and arrival codes; RouteHelper splits each position
        // into latitude and longitude and derives both stop types from the shortcut id.
        return mHttpManager.getRoutes(date, shortcutDbObject.getDepartureUIC(), shortcutDbObject.getLabel1(), shortcutDbObject.getArrivalUIC(), shortcutDbObject.getLabel2(), null, 1, null,
                RouteHelper.getLatitude(shortcutDbObject.getDeparturePosition()), RouteHelper.getLongitude(shortcutDbObject.getDeparturePosition()), RouteHelper.getDepartureType(shortcutDbObject.getId()),
                RouteHelper.getLatitude(shortcutDbObject.getArrivalPosition()), RouteHelper.getLongitude(shortcutDbObject.getArrivalPosition()), RouteHelper.getArrivalType(shortcutDbObject.getId()));
    }

    /**
     * Permet de gérer la "mécanique" d'enchainement des requêtes asynchrone la gestion du type des différents Pojo et les réponse.
     * Retire un raccourci de la file d'attente.
     */
    private void startNextRequest()
    {
        // Guard repeated here because the callbacks call this method without checking; it returns
        // quietly when all three slots are busy or the queue is empty.
        if ((activeRequestCount.get() < MAX_ACTIVE_REQUESTS_COUNT) && !pendingShortcuts.isEmpty())
        {
            // The slot is taken before the request is built, so a build that yields an error
            // Observable still gets its slot back in onError.
            activeRequestCount.incrementAndGet();
            ShortcutDbObject shortcut = pendingShortcuts.removeFirst();
            Observable<ShortcutResponse> observable = buildShortcutRequest(shortcut);

            // MainPresenter's five-argument start hands straight to the base start with no 401/402
            // token-renewal handler, unlike the four-argument form used above; the tag is the
            // shortcut id that cancel relies on.
            start(shortcut.getId(), observable, (HomeView homeView, ShortcutResponse result) -> {
                Object resultbody= result.getResponse().body();
                // A null body is only logged; the slot is freed by the completion callback, not
                // here.
                if( resultbody!= null) {
                    homeView.refreshItemInAdapter(resultbody, result.getShortcut());
                }
                else{
                    Timber.i("An error occurred for tag : %s", result.getShortcut().getId());
                }
            }, (HomeView homeView, Throwable error) -> {
                // Uses the shortcut captured from the enclosing scope, since an error carries no
                // ShortcutResponse; the slot is freed before the next request is pulled so the
                // guard sees it.
                activeRequestCount.decrementAndGet();
                homeView.refreshShortcutForError(shortcut);
                startNextRequest();
            }, (HomeView homeView) -> {
                // Normal end: free the slot and pull the next queued shortcut, which keeps the
                // chain going until the queue is empty.
                activeRequestCount.decrementAndGet();
                startNextRequest();
            });
        }
    }

    /**
     * Combine un objet Observable de type Response et avec un ShortcutDbObject.
     * Le tout dans une {@link ShortcutResponse}
     */
    private Observable<ShortcutResponse> pairWithShortcut(Observable<? extends Response> request, ShortcutDbObject shortcutDbObject)
    {
        // Observable.just emits the shortcut once, so combineLatest emits one pair for each
        // response the request emits, and an error from the request passes straight through.
        return Observable.combineLatest(request, Observable.just(shortcutDbObject), new Func2<Response, ShortcutDbObject, ShortcutResponse>()
        {
            @Override
            public ShortcutResponse call(Response response, ShortcutDbObject shortcutDbObject)
            {
                // A null response or shortcut gives null, which the filter below drops, so
                // subscribers only see non-null pairs.
                return (response != null && shortcutDbObject != null) ? new ShortcutResponse(response, shortcutDbObject) : null;
            }
        }).filter(new Func1<ShortcutResponse, Boolean>()
        {
            @Override
            public Boolean call(ShortcutResponse shortcutResponse)
            {
                return shortcutResponse != null;
            }
        });
    }

    /**
     * Représente un objet qui va faire le pont entre un objet raccourci et une réponse liée à une requête.
     */
    private static class ShortcutResponse
    {

        /**
         * Raw Response because the body type depends on the shortcut type; both fields are final
         * and set once in the constructor.
         */
        final Response response;

        final ShortcutDbObject shortcutDbObject;

        ShortcutResponse(Response response, ShortcutDbObject shortcutDbObject)
        {
            this.response = response;
            this.shortcutDbObject = shortcutDbObject;
        }

        Response getResponse()
        {
            return response;
        }

        ShortcutDbObject getShortcut()
        {
            return shortcutDbObject;
        }

    }

}
