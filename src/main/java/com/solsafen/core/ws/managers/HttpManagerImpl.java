/*
 * Wraps two Retrofit services behind the HttpManager interface and returns RxJava Observables of
 * Retrofit Responses. The constructor calls setupEnvironment, which stores the environments and
 * the token, then builds the main client and a ShivaManagerImpl that shares the same header-level
 * logging interceptor. Most request methods forward their arguments to RequestService and compose
 * RetrofitRxErrorTransformer, which turns each Retrofit Result into either the Response or a typed
 * exception. The authorization call writes the new token into a shared field that the main
 * client's interceptor reads on every request. The two widget methods return raw Calls and skip
 * the transformer.
 */
package com.solsafen.core.ws.managers;

import androidx.annotation.NonNull;

import com.solsafen.core.ws.api.RequestService;
import com.solsafen.core.ws.api.ShivaRequestService;
import com.solsafen.core.ws.exceptions.HttpGeneralErrorException;
import com.solsafen.core.ws.exceptions.HttpNetworkException;
import com.solsafen.core.ws.exceptions.HttpNoInternetConnectionException;
import com.solsafen.core.ws.exceptions.HttpSocleException;
import com.solsafen.core.ws.exceptions.HttpStatusClientErrorException;
import com.solsafen.core.ws.exceptions.HttpStatusServerErrorException;
import com.solsafen.core.ws.helpers.HttpManagerHelper;
import com.solsafen.core.ws.models.Imei;
import com.solsafen.core.ws.models.Information;
import com.solsafen.core.ws.models.RouteShare;
import com.solsafen.core.ws.models.WitEnvironment;
import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.solsafen.core.ws.responses.AlertsResponse;
import com.solsafen.core.ws.responses.AuthorizationTokenResponse;
import com.solsafen.core.ws.responses.CirculationResponse;
import com.solsafen.core.ws.responses.ConfigurationResponse;
import com.solsafen.core.ws.responses.ContactsResponse;
import com.solsafen.core.ws.responses.DisturbancesResponse;
import com.solsafen.core.ws.responses.EntryPointsResponse;
import com.solsafen.core.ws.responses.ErrorResponse;
import com.solsafen.core.ws.responses.ExpressAlertsResponse;
import com.solsafen.core.ws.responses.ForecastResponse;
import com.solsafen.core.ws.responses.NationalInformationResponse;
import com.solsafen.core.ws.responses.OtherApplicationsResponse;
import com.solsafen.core.ws.responses.RegionInformationResponse;
import com.solsafen.core.ws.responses.RoutesResponse;
import com.solsafen.core.ws.responses.ServicesResponse;
import com.solsafen.core.ws.responses.StationScheduleResponse;
import com.solsafen.core.ws.responses.UpdateCitiesResponse;
import com.solsafen.core.ws.responses.UpdateStationsResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.Result;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Class to handle http request
 */
public class HttpManagerImpl implements HttpManager {

    /**
     * A 202 counts as successful under Response.isSuccessful, so the transformer tests for it
     * separately after the 2xx check and turns it into HttpSocleException.
     */
    private static final int WIT_SOCLE_ERROR = 202;
    /**
     * Each range is half-open, start inclusive and end exclusive, so client errors are 400 to 499
     * and server errors are 500 to 599; isInErrorRange rejects arrays that do not have exactly two
     * entries.
     */
    private static final int[] HTTP_CLIENT_ERROR_RANGE = {400, 500};
    private static final int[] HTTP_SERVER_ERROR_RANGE = {500, 600};


    /**
     * Assigned in setupRetrofit and read by getBaseUrl, so the reported URL is the main
     * environment's base URL at the time of the last setup.
     */
    protected Retrofit mRetrofit;
    private RequestService mRequestService;
    /**
     * Read lazily by the authentication interceptor lambda on each request, not only when the
     * client is built.
     */
    private WitEnvironment mEnvironment;
    /**
     * Read by ShivaManagerImpl while it builds its client, so it must be assigned before that
     * inner instance is created.
     */
    private WitEnvironment mShivaEnvironment;
    /**
     * Replaced by a new instance on each setupEnvironment call, so callers holding the old one
     * keep the old Shiva client.
     */
    private ShivaManager shivaManager;
    // The Token header value, read by the clients at each request; the authorization call renews it.
    private String mAuthorizationToken;


    public HttpManagerImpl(boolean debug, boolean debugClient, @NonNull WitEnvironment environment, @NonNull WitEnvironment shivaEnvironment, String authorization) {
        // Setup the environment
        setupEnvironment(debug, debugClient, environment, shivaEnvironment, authorization);
    }


    /**
     * Can be called again after construction to rebuild both clients. The fields must be set
     * first, because setupRetrofit and the ShivaManagerImpl constructor read them.
     */
    @Override
    public void setupEnvironment(boolean debug, boolean debugClient, @NonNull WitEnvironment environment, @NonNull WitEnvironment shivaEnvironment, String authorization) {
        // Set the current environment
        mEnvironment = environment;
        mShivaEnvironment = shivaEnvironment;
        mAuthorizationToken = authorization;

        // Setup the logging
        Interceptor interceptor = new HttpLoggingInterceptor();
        ((HttpLoggingInterceptor) interceptor).setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Setup the client
        Gson gson = new GsonBuilder().setLenient().create();
        // Lenient Gson accepts JSON that strict parsing would reject.
        mRequestService = setupRetrofit(debugClient, interceptor, gson, authorization);

        // Created after the environment fields are set, because this inner class reads
        // mShivaEnvironment from the enclosing instance during construction.
        shivaManager = new ShivaManagerImpl(debug, interceptor);

    }

    @Override
    public String getBaseUrl() {
        return mRetrofit.baseUrl().toString();
    }

    @Override
    public ShivaManager getShivaManager() {
        return shivaManager;
    }

    /**
     * Builds a Retrofit with an OkHttp client from HttpManagerHelper using the given interceptors.
     * The RxJava call adapter lets service methods return Observables of Result, which is what
     * RetrofitRxErrorTransformer consumes, and the Gson converter parses bodies with the supplied
     * Gson.
     */
    private Retrofit getRetrofit(boolean debug, String url, Gson gson, Interceptor... interceptors) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(HttpManagerHelper.getClient(debug, interceptors))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Returns a new stateless transformer each time; the static generic method lets each call site
     * infer T from the service observable it composes with.
     */
    protected static <T> RetrofitRxErrorTransformer<T> getRetrofitRxErrorTransformer() {
        return new RetrofitRxErrorTransformer<>();
    }

    /**
     * Example: code 404 with range {400, 500} gives 400 <= 404 && 404 < 500, which is true. Code
     * 500 fails the client range because the end is exclusive, and it matches the server range.
     */
    private static boolean isInErrorRange(int code, int[] errorCodeRange) {
        if (errorCodeRange.length != 2) {
            throw new IllegalArgumentException("Error range must be size of 2");
        }
        return errorCodeRange[0] <= code && code < errorCodeRange[1];
    }

    /**
     * Setup the Retrofit instance.
     */
    private RequestService setupRetrofit(boolean debugClient, Interceptor interceptor, Gson gson, String authorization) {
        // The lambda asks HttpManagerHelper for an interceptor on every request, using the current
        // mEnvironment and mAuthorizationToken. A token renewed by getAuthorizationToken therefore
        // applies to later requests without rebuilding the client.
        Interceptor authentInterceptor = chain -> HttpManagerHelper.getAuthentInterceptor(mEnvironment, mAuthorizationToken).intercept(chain);
        mRetrofit = getRetrofit(debugClient, mEnvironment.getBaseUrl(), gson, interceptor, authentInterceptor);
        return mRetrofit.create(RequestService.class);
    }

    @Override
    public Observable<Response<AlertsResponse>> getAlerts() {
        return mRequestService.getAlerts()
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<AuthorizationTokenResponse>> getAuthorizationToken(Imei imei) {
        // doOnNext runs only for responses the transformer lets through, that is 2xx codes other
        // than 202. Only then is the token field updated for the interceptor to use.
        return mRequestService.postAuthorization(imei)
                .compose(getRetrofitRxErrorTransformer())
                .doOnNext(response -> mAuthorizationToken = response.body().getToken());
    }

    @Override
    public Observable<Response<CirculationResponse>> getCirculations(String number, String code, String date, String uic) {
        return mRequestService.getCirculations(number, code, date, uic)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<CirculationResponse>> getCirculationsForAllDates(String number) {
        return mRequestService.getCirculationsForAllDates(number, true)
                .compose(getRetrofitRxErrorTransformer());
    }

    /**
     * A raw Call with no error transformation: the caller must check isSuccessful and handle IO
     * failures itself.
     */
    @Override
    public Call<CirculationResponse> getCirculationsForWidget(String number, String code) {
        return mRequestService.getCirculationsForWidget(number, code);
    }

    /**
     * Goes through the same error transformer, so failures surface as the same exception types as
     * getCirculations.
     */
    @Override
    public Observable<Response<CirculationResponse>> getCirculationsWithCode(String number, String code) {
        // Same endpoint as getCirculations, with date and uic passed as null.
        return mRequestService.getCirculations(number, code, null, null)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<CirculationResponse>> getCirculationsWithCodeAndDate(String number, String code, String date) {
        // Same endpoint as getCirculations, with uic passed as null.
        return mRequestService.getCirculations(number, code, date, null)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<ConfigurationResponse>> getConfiguration(String clientVersion) {
        return mRequestService.getConfiguration(clientVersion)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<ContactsResponse>> getContacts() {
        return mRequestService.getContacts()
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<DisturbancesResponse>> getDisturbances() {
        return mRequestService.getDisturbances()
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<EntryPointsResponse>> getEntrypointsObservable(String latitude, String longitude) {
        return mRequestService.getEntrypoints(latitude, longitude)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<ExpressAlertsResponse>> getExpressAlerts() {
        return mRequestService.getExpressAlerts()
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<ForecastResponse>> getForecasts() {
        return mRequestService.getForecasts()
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<NationalInformationResponse>> getNationInformation(String informationType) {
        return mRequestService.getNationInformation(informationType)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<OtherApplicationsResponse>> getOtherApplications() {
        return mRequestService.getOtherApplications()
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<ResponseBody>> getPdf(String fullUrl) {
        // The body stays a raw ResponseBody, so the Gson converter does not parse it; the caller
        // reads the bytes and must close the body.
        return mRequestService.getPdf(fullUrl)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<RegionInformationResponse>> getRegionInformation(String region, String informationType) {
        return mRequestService.getRegionInformation(region, informationType)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<RoutesResponse>> getRoutes(String date, String departureUic, String departure, String arrivalUic, String arrival, String viaUic, int direction, String mode, String departureLatitude, String departureLongitude, String departureType, String arrivalLatitude, String arrivalLongitude, String arrivalType) {
        // All fourteen arguments are passed unchanged and in the same order, so a reordering in
        // either signature silently shifts values between query fields.
        return mRequestService.getRoutes(date, departureUic, departure, arrivalUic, arrival, viaUic, direction, mode, departureLatitude, departureLongitude, departureType, arrivalLatitude, arrivalLongitude, arrivalType)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<StationScheduleResponse>> getSchedulesForStation(String uic, String type) {
        return mRequestService.getSchedulesForStation(uic, type)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<ServicesResponse>> getServices(String uic) {
        return mRequestService.getServices(uic)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Call<StationScheduleResponse> getStationForWidget(String uic, String type) {
        // Like getCirculationsForWidget, this returns an untransformed Call, so HTTP and network
        // errors reach the caller unmapped.
        return mRequestService.getStationsForWidget(uic, type);
    }

    @Override
    public Observable<Response<UpdateCitiesResponse>> getUpdateCitiesObservable(String lastVersion) {
        return mRequestService.updateCitiesRequest(lastVersion)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<UpdateStationsResponse>> getUpdateStationsObservable(String lastVersion) {
        return mRequestService.updateStationsRequest(lastVersion)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<Void>> postShareRailwork(String email, Information information) {
        // postShareRailwork and postShareTrafic call the same postShareInfo endpoint and differ
        // only in the first argument passed.
        return mRequestService.postShareInfo("tr", email, information)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<Void>> postShareRoute(String email, RouteShare routeShare) {
        // Response<Void> carries only status and headers; success or a mapped exception is all the
        // caller gets.
        return mRequestService.postShareRoute("ro", email, routeShare)
                .compose(getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<Void>> postShareTrafic(String email, Information information) {
        return mRequestService.postShareInfo("wo", email, information)
                .compose(getRetrofitRxErrorTransformer());
    }

    /**
     * Converts Observable<Result<T>> into Observable<Response<T>>. Each Result becomes an inner
     * Observable that either emits the response and completes, or fails with an exception chosen
     * from the failure kind.
     */
    private static class RetrofitRxErrorTransformer<T> implements Observable.Transformer<Result<T>, Response<T>> {

        @Override
        public Observable<Response<T>> call(Observable<Result<T>> rx) {
            return rx.flatMap(new Func1<Result<T>, Observable<Response<T>>>() {
                @Override
                public Observable<Response<T>> call(final Result<T> result) {
                    // Default path: the response is emitted and completed only when subscribed.
                    // The branches below replace this observable with an error observable for each
                    // failure case.
                    Observable<Response<T>> responseObservable = Observable.create(new Observable.OnSubscribe<Response<T>>() {
                        @Override
                        public void call(Subscriber<? super Response<T>> subscriber) {
                            subscriber.onNext(result.response());
                            subscriber.onCompleted();
                        }
                    });
                    // An error Result means no HTTP response arrived, for example a network or
                    // conversion failure, so result.response() is not used on this path.
                    if (result.isError()) {
                        Throwable error = result.error();
                        if (error instanceof IOException) {
                            // SocketTimeoutException is a subclass of IOException, so it must be
                            // tested inside the IOException branch before the generic
                            // no-connection case.
                            if (error instanceof SocketTimeoutException) {
                                Timber.d(error, "Request timed out");
                                responseObservable = Observable.error(new HttpNetworkException());
                            } else {
                                Timber.d(error, "No connection seems to be available");
                                responseObservable = Observable.error(new HttpNoInternetConnectionException());
                            }
                        } else if (error instanceof JsonParseException) {
                            Timber.d(error, "Cannot parse JSON");
                            responseObservable = Observable.error(new HttpGeneralErrorException(error));
                        } else {
                            Timber.d(error, "A general error occurred");
                            responseObservable = Observable.error(new HttpGeneralErrorException(error));
                        }
                    } else {
                        Response<T> response = result.response();
                        // Non-2xx mapping: 404 becomes HttpStatusClientErrorException and 503
                        // becomes HttpStatusServerErrorException. A code outside both ranges, such
                        // as 304, falls through to the RxJava adapter's HttpException.
                        if (!response.isSuccessful()) {
                            Exception exception;
                            int responseCode = response.code();
                            if (isInErrorRange(responseCode, HTTP_CLIENT_ERROR_RANGE)) {
                                exception = new HttpStatusClientErrorException(response);
                            } else if (isInErrorRange(responseCode, HTTP_SERVER_ERROR_RANGE)) {
                                exception = new HttpStatusServerErrorException(response);
                            } else {
                                exception = new HttpException(response);
                            }
                            Timber.d(exception, "HTTP did not return a 2xx code");
                            responseObservable = Observable.error(exception);
                        } else if (response.code() == WIT_SOCLE_ERROR) {
                            ErrorResponse error = null;
                            if (response.body() != null && response.body() instanceof ErrorResponse) {
                                error = (ErrorResponse) response.body();
                            }

                            HttpSocleException exception = new HttpSocleException(error);
                            responseObservable = Observable.error(exception);
                        }
                    }
                    // Any other 2xx response, such as a 200, keeps the default observable and is
                    // emitted unchanged.
                    return responseObservable;
                }
            });
        }
    }

    /**
     * Retrofit implementation for Shiva
     */
    public class ShivaManagerImpl implements ShivaManager {

        /**
         * A separate Retrofit with its own base URL, Gson and authentication interceptor, sharing
         * only the logging interceptor with the main client.
         */
        private Retrofit mRetrofitShiva;
        private ShivaRequestService mShivaRequestService;


        ShivaManagerImpl(boolean debug, Interceptor interceptor) {
            // Setup the client
            setupRetrofitForShiva(debug, interceptor);
        }

        private void setupRetrofitForShiva(boolean debug, Interceptor interceptor) {

            // Setup the client
            final SimpleDateFormat[] formats =
                    {new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")};
            formats[0].setTimeZone(TimeZone.getTimeZone("UTC"));

            Gson gson = new GsonBuilder()
                    .setLenient()
                    .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {


                        @Override
                        public Date read(JsonReader reader) throws IOException {
                            // A JSON null token must be consumed with nextNull before returning
                            // null, otherwise the reader is left positioned on it.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                return null;
                            }
                            String date = reader.nextString();

                            // Formats are tried in array order, and the first one that parses
                            // wins.
                            for (SimpleDateFormat format : formats) { // try every known format
                                try {
                                    // SimpleDateFormat keeps mutable parse state and is shared
                                    // across all reads by this adapter, so each parse locks the
                                    // instance.
                                    synchronized (format) {
                                        return format.parse(date);
                                    }
                                } catch (ParseException e) { /* pass to next format */}
                            }
                            // A string that matches no format becomes a null Date instead of
                            // failing deserialization.
                            return null; // none worked
                        }

                        @Override
                        public void write(JsonWriter writer, Date date) throws IOException {
                        }

                    })
                    .create();



            // Unlike the main client's lambda, this interceptor is obtained once from the Shiva
            // environment at build time, so later changes to the outer fields do not reach it
            // until setupEnvironment rebuilds the manager.
            Interceptor authentInterceptorShiva = HttpManagerHelper.getAuthentInterceptorShiva(mShivaEnvironment);
            // Reuses the outer logging interceptor and the shared getRetrofit builder, but takes
            // its base URL from the Shiva environment.
            mRetrofitShiva = getRetrofit(debug, mShivaEnvironment.getBaseUrl(), gson, interceptor, authentInterceptorShiva);
            mShivaRequestService = mRetrofitShiva.create(ShivaRequestService.class);

        }

        @Override
        public String getBaseUrl() {
            // Reports the Shiva base URL, which is independent of the main getBaseUrl.
            return mRetrofitShiva.baseUrl().toString();
        }


        /**
         * Composes the same error transformer as the main client, so Shiva failures surface with
         * the same exception types.
         */
        @Override
        public Observable<Response<List<ShivaEvent>>> getEvents(@Nullable String date, @NonNull String application) {
            // date may be null, while application must not be.
            return mShivaRequestService.apiEventsGet(date, application).compose(getRetrofitRxErrorTransformer());
        }
    }
}
