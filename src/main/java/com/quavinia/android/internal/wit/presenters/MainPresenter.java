package com.quavinia.android.internal.wit.presenters;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsafen.core.ws.exceptions.HttpStatusClientErrorException;
import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.Imei;
import com.solsafen.core.ws.models.Information;
import com.solsafen.core.ws.responses.AuthorizationTokenResponse;
import com.solsafen.core.ws.utils.DeviceUtils;
import com.obleren.android.mvp.rx.RxPresenter;
import com.obleren.android.mvp.rx.callbacks.OnCompleted;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.interfaces.views.MainView;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Base presenter. Its six-argument start, and the four-argument one that calls it, renew the auth
 * token on a 401 or 402 and replay the request.
 */
public class MainPresenter<T extends MainView> extends RxPresenter<T>
{

    /**
     * Used to request a new authorization token when a request fails with 401 or 402.
     */
    @Inject
    HttpManager httpManager;

    /**
     * Permet de relancer une requête d'authentification si la première est en échec, car le token a expiré
     */
    private <Result> void retryAuthenticatedRequest(String tag, Observable<Result> observable, boolean silentCall, OnNext<T, Result> onNext, OnError<T> onError, OnCompleted<T> onCompleted)
    {

        //Nouvelle requête d'authentification (avec l'IMEI)
        Observable<Result> authRequest = httpManager.getAuthorizationToken(new Imei(DeviceUtils.getDeviceImei(getView().getCurrentContext(), Constants.READ_PHONE_STATE_PERMISSION_CODE)))
            .flatMap(new Func1<Response<AuthorizationTokenResponse>, Observable<Result>>()
            {
                @Override
                public Observable<Result> call(Response<AuthorizationTokenResponse> authorizationTokenResponse)
                {
                    // stockage du nouveau token d'authentification
                    SharedPrefHelper.saveAuthorizationTokenToCurrentDate(getView().getCurrentContext(), authorizationTokenResponse.body().getToken());
                    // The HTTP manager took the new token from this response, so the replay, made
                    // by its client, sends it. The saved one is read by the next manager built.
                    return observable; // Puis création de la requête suivante (celle qui a échoué en premier lieu)
                }
            });
        // Started through the base start with the same callbacks. A further 401 or 402
        // therefore goes to the caller's onError, without asking for another token.
        super.start(tag + "_retry_authenticated", authRequest, silentCall, onNext, onError, onCompleted);

    }

    /**
     * Reads the saved express alerts, pushes them to the view and returns them. The list may be
     * null.
     */
    public List<Information> getAlertsToList()
    {
        List<Information> alerts = SharedPrefHelper.getExpressAlerts(getView().getCurrentContext());
        getView().updateAlerts(alerts);
        return alerts;
    }

    public void getAlertsToString()
    {
        // The view therefore gets updateAlerts twice: once with the list, then with the joined
        // string.
        List<Information> alerts = getAlertsToList();

        String stringAlerts = "";

        // A null list, null alerts and alerts with empty content add nothing. Each kept alert is
        // followed by seven non-breaking spaces, so "A" and "B" give "A" + 7 spaces + "B" + 7
        // spaces, and none give "".
        if (alerts != null)
        {
            for (Information alert : alerts)
            {
                if (alert != null && !TextUtils.isEmpty(alert.getContent()))
            {
                    stringAlerts += alert.getContent() + "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0";
                }

            }
        }
        getView().updateAlerts(stringAlerts);
    }

    /**
     * Methode de lancement de la requête Rx, avec une gestion distincte de l'erreur en cas d'échec Auth (401 ou 402)
     */
    @Override
    public <Result> void start(@NonNull String tag,
                               @NonNull Observable<Result> observable, boolean silentCall,
                               @Nullable OnNext<T, Result> onNext,
                               @Nullable OnError<T> onError,
                               @Nullable OnCompleted<T> onCompleted)
    {

        // Only this overload wraps onError with the auth retry.
        OnError<T> newOnError = createAuthRetryErrorHandler (tag, observable, silentCall, onNext, onError, onCompleted);

        super.start(tag, observable, silentCall, onNext, newOnError, onCompleted);
    }

    /**
     * Methode de lancement de la requête Rx, en mode silencieux par défaut (inhibe la barre de progrès)
     */
    @Override
    public <Result> void start(@NonNull String tag,
                               @NonNull Observable<Result> observable,
                               @Nullable OnNext<T, Result> onNext,
                               @Nullable OnError<T> onError,
                               @Nullable OnCompleted<T> onCompleted)
    {
        // Forces silentCall to true and passes onError unchanged straight to the base start, so
        // there is no auth retry here.
        super.start(tag, observable, true, onNext, onError, onCompleted);
    }

    /**
     * Methode de lancement de la requête Rx, avec une gestion distincte de l'erreur en cas d'échec Auth (401 ou 402)
     * en mode silencieux par défaut (inhibe la barre de progrès)
     */
    @Override
    public <Result> void start(@NonNull String tag,
                               @NonNull Observable<Result> observable,
                               @Nullable OnNext<T, Result> onNext,
                               @Nullable OnError<T> onError)
    {
        // Goes through the six-argument overload, so it gets the auth retry, with no completion
        // callback.
        start(tag, observable, true, onNext, onError, null);
    }

    /**
     * Construit un OnError qui réessaye la requête en cas d'échec Auth (401 ou 402), et appelle le onError fourni,
     * pour les autres types d'erreur.
     *
     * @return le OnError
     */
    @NonNull
    private <Result> OnError<T> createAuthRetryErrorHandler(@NonNull String tag,
                                                            @NonNull Observable<Result> observable,
                                                            boolean silentCall,
                                                            @Nullable OnNext<T, Result> onNext,
                                                            @Nullable OnError<T> onError,
                                                            @Nullable OnCompleted<T> onCompleted)
    {

        return new OnError<T>() {
            @Override
            public void call(T view, Throwable error) {
                // Only 401 and 402 trigger a retry, and the caller's onError is not called for
                // them. Any other error goes to onError, and is dropped when onError is null.
                if (error instanceof HttpStatusClientErrorException &&
                        ((((HttpStatusClientErrorException)error).code()== 401)||
                                (((HttpStatusClientErrorException)error).code()==402)))
                {
                    //erreur 401 Unauthorized ou 402 Payment reuired
                    // => renouveller le token d'authorization

                    retryAuthenticatedRequest(tag, observable, silentCall, onNext, onError, onCompleted);
                }
                else{

                    //erreur normale, appel normal du callback
                    if(onError != null) {
                        onError.call(view, error);
                    }
                }
            }
        };
    }

}
