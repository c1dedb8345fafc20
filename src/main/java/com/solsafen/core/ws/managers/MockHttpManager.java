/*
 * Stands in for the live HTTP manager by answering requests from JSON files bundled under mocks/.
 * Each Observable method parses its file with FileUtils and hands the object to a
 * BehaviorDelegate, which answers the matching RequestService call. The parent's Rx error
 * transformer is then applied to that stream. The two widget methods instead wrap the parsed
 * object in an already completed Call. The widget and schedule methods fall back to the parent's
 * request when no mock object is produced. The constructor must finish before any call, since
 * every delegate call relies on the MockRetrofit it builds.
 */
package com.solsafen.core.ws.managers;

import android.content.Context;

import com.solsafen.core.ws.api.RequestService;
import com.solsafen.core.ws.models.Information;
import com.solsafen.core.ws.models.WitEnvironment;
import com.solsafen.core.ws.responses.AlertsResponse;
import com.solsafen.core.ws.responses.CirculationResponse;
import com.solsafen.core.ws.responses.ConfigurationResponse;
import com.solsafen.core.ws.responses.DisturbancesResponse;
import com.solsafen.core.ws.responses.EntryPointsResponse;
import com.solsafen.core.ws.responses.ExpressAlertsResponse;
import com.solsafen.core.ws.responses.ForecastResponse;
import com.solsafen.core.ws.responses.NationalInformationResponse;
import com.solsafen.core.ws.responses.RegionInformationResponse;
import com.solsafen.core.ws.responses.RoutesResponse;
import com.solsafen.core.ws.responses.ServicesResponse;
import com.solsafen.core.ws.responses.StationScheduleResponse;
import com.solsafen.core.ws.responses.UpdateCitiesResponse;
import com.solsafen.core.ws.responses.UpdateStationsResponse;
import com.solsafen.core.ws.utils.FileUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.mock.BehaviorDelegate;
import retrofit2.mock.Calls;
import retrofit2.mock.MockRetrofit;

import rx.Observable;

public class MockHttpManager extends HttpManagerImpl {

    /**
     * Prefix shared by the constants below and by the literal paths written inline in the methods;
     * every mock file sits under it.
     */
    private static final String MOCKS_ASSETS_PATH = "mocks/";
    private static final String ALERTS_PATH = MOCKS_ASSETS_PATH + "alerts.json";
    private static final String ARRIVALS_PATH = MOCKS_ASSETS_PATH + "arrivals.json";
    private static final String DEPARTURES_PATH = MOCKS_ASSETS_PATH + "departures.json";
    private static final String MULTIMODAL_PATH = MOCKS_ASSETS_PATH + "multimodals.json";

    /**
     * Built once in the constructor and reused by every Observable method; each returningResponse
     * call on it makes a new proxy.
     */
    private BehaviorDelegate<RequestService> mBehaviorDelegate;
    /**
     * Kept only so FileUtils can read the mock files each time a method is called.
     */
    private Context mApplicationContext;

    public MockHttpManager(Context applicationContext, WitEnvironment witEnvironmentHttps, WitEnvironment witEnvironmentBackOffice) {
        // Must come first: the parent constructor sets mRetrofit, which the next lines wrap.
        super(true, false, witEnvironmentHttps, witEnvironmentBackOffice, "MockToken");
        this.mApplicationContext = applicationContext;
        // No NetworkBehavior is given to the builder, so delegated calls run with the
        // retrofit-mock default simulated delay and failure rate.
        MockRetrofit mockRetrofit = new MockRetrofit.Builder(mRetrofit).build();
        this.mBehaviorDelegate = mockRetrofit.create(RequestService.class);
    }

    @Override
    public Observable<Response<AlertsResponse>> getAlerts() {
        // The file is read and parsed again on every call, when the method runs rather than when
        // the Observable is subscribed.
        AlertsResponse response = FileUtils.getObjectFromJson(mApplicationContext, AlertsResponse.class, ALERTS_PATH);
        // returningResponse gives a RequestService proxy whose next call answers with this object.
        // Calling getAlerts() on it picks the return type and sends nothing over the network.
        return mBehaviorDelegate.returningResponse(response)
                .getAlerts()
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<CirculationResponse>> getCirculations(String number, String code, String date, String uic) {
        // All circulation methods read the same circulation.json, so number, code, date
        // and uic do not change the mocked result.
        CirculationResponse circulationResponse = FileUtils.getObjectFromJson(mApplicationContext, CirculationResponse.class, "mocks/circulation.json");
        // The four arguments only reach the proxy call; the returned object is the same for any
        // values.
        return mBehaviorDelegate.returningResponse(circulationResponse).getCirculations(number, code, date, uic)
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<CirculationResponse>> getCirculationsForAllDates(String number) {
        CirculationResponse circulationResponse = FileUtils.getObjectFromJson(mApplicationContext, CirculationResponse.class, "mocks/circulation.json");
        // Forwards number with a literal true as the second argument; the mocked result does not
        // depend on either.
        return mBehaviorDelegate.returningResponse(circulationResponse).getCirculationsForAllDates(number, true)
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Call<CirculationResponse> getCirculationsForWidget(String number, String code) {
        CirculationResponse circulationResponse = FileUtils.getObjectFromJson(mApplicationContext, CirculationResponse.class, "mocks/circulation.json");
        // A null parse result falls through to the parent, which makes the real widget request.
        if (circulationResponse != null) {
            // Calls.response yields a Call already holding a successful response, so the widget
            // path skips the delegate's simulated delay and failures.
            return Calls.response(circulationResponse);
        } else {
            return super.getCirculationsForWidget(number, code);
        }
    }

    @Override
    public Observable<Response<CirculationResponse>> getCirculationsWithCode(String number, String code) {
        CirculationResponse circulationResponse = FileUtils.getObjectFromJson(mApplicationContext, CirculationResponse.class, "mocks/circulation.json");
        // The code argument is not passed on; the proxy is called exactly as in
        // getCirculationsForAllDates, and the mocked body is the same.
        return mBehaviorDelegate.returningResponse(circulationResponse).getCirculationsForAllDates(number, true)
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<CirculationResponse>> getCirculationsWithCodeAndDate(String number, String code, String date) {
        CirculationResponse circulationResponse = FileUtils.getObjectFromJson(mApplicationContext, CirculationResponse.class, "mocks/circulation.json");
        // This overload has no uic, so null fills that slot of the four-argument service method.
        return mBehaviorDelegate.returningResponse(circulationResponse).getCirculations(number, code, date, null)
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<ConfigurationResponse>> getConfiguration(String clientVersion) {
        // The clientVersion is forwarded to the delegate but does not affect which configuration is
        // returned.
        ConfigurationResponse configurationResponse = FileUtils.getObjectFromJson(mApplicationContext, ConfigurationResponse.class, "mocks/config.json");
        // Same delegate-then-transformer chain as the other Observable methods, so callers handle
        // mocked and live streams the same way.
        return mBehaviorDelegate.returningResponse(configurationResponse).getConfiguration(clientVersion)
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<DisturbancesResponse>> getDisturbances() {
        // Every call gets the same disturbances list, whatever the caller's context.
        DisturbancesResponse disturbancesResponse = FileUtils.getObjectFromJson(mApplicationContext, DisturbancesResponse.class, "mocks/disturbances.json");
        return mBehaviorDelegate.returningResponse(disturbancesResponse).getDisturbances()
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<EntryPointsResponse>> getEntrypointsObservable(String latitude, String longitude) {
        EntryPointsResponse entryPointsResponse = FileUtils.getObjectFromJson(mApplicationContext, EntryPointsResponse.class, "mocks/entrypoints.json");
        // The coordinates are forwarded but do not filter the mocked entry points.
        return mBehaviorDelegate.returningResponse(entryPointsResponse).getEntrypoints(latitude, longitude)
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<ExpressAlertsResponse>> getExpressAlerts() {
        // Reads the same alerts.json as getAlerts, parsed here as ExpressAlertsResponse.
        ExpressAlertsResponse expressAlertsResponse = FileUtils.getObjectFromJson(mApplicationContext, ExpressAlertsResponse.class, "mocks/alerts.json");
        return mBehaviorDelegate.returningResponse(expressAlertsResponse).getExpressAlerts()
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<ForecastResponse>> getForecasts() {
        ForecastResponse forecastResponse = FileUtils.getObjectFromJson(mApplicationContext, ForecastResponse.class, "mocks/forecasts.json");
        return mBehaviorDelegate.returningResponse(forecastResponse).getForecasts()
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<NationalInformationResponse>> getNationInformation(String informationType) {
        // For example, "wo" makes the helper read infosRailwork.json, and that parsed object
        // becomes the response body.
        NationalInformationResponse informationResponse = getNationalInformationResponse(informationType);
        return mBehaviorDelegate.returningResponse(informationResponse).getNationInformation(informationType)
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<RegionInformationResponse>> getRegionInformation(String region, String informationType) {
        // Region data is taken from the national mock. informationType picks the file and region
        // selects that region's entry in its information list.
        NationalInformationResponse regionInformationResponse = getNationalInformationResponse(informationType);
        // Stays null when the national mock or its list is missing, and the proxy is then given
        // null as its response.
        RegionInformationResponse informationResponse = null;
        if (regionInformationResponse != null && regionInformationResponse.getInformationList() != null) {
            // Example: region "X" with "tr" takes the list stored under key "X" in
            // infosTrafic.json. A region absent from the map still yields a response, but its list
            // is null.
            List<Information> informationList = regionInformationResponse.getInformationList().get(region);
            informationResponse = new RegionInformationResponse();
            informationResponse.setInformationList(informationList);
        }
        return mBehaviorDelegate.returningResponse(informationResponse).getRegionInformation(region, informationType)
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<RoutesResponse>> getRoutes(String date, String departureUic, String departure, String arrivalUic,
                                                          String arrival, String viaUic, int direction, String mode, String departureLatitude,
                                                          String departureLongitude, String departureType, String arrivalLatitude, String arrivalLongitude, String arrivalType) {
        // All fourteen route arguments are forwarded only to satisfy the service signature;
        // routes.json is returned for any search.
        RoutesResponse routesResponse = FileUtils.getObjectFromJson(mApplicationContext, RoutesResponse.class, "mocks/routes.json");
        return mBehaviorDelegate.returningResponse(routesResponse).getRoutes(date, departureUic, departure, arrivalUic,
                arrival, viaUic, direction, mode, departureLatitude, departureLongitude, departureType, arrivalLatitude, arrivalLongitude, arrivalType)
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<StationScheduleResponse>> getSchedulesForStation(String uic, String type) {
        // A null type is kept away from the string switch, which would throw on null. A
        // null type, and any type other than "de", "ar" or "mm", goes to the live request instead.
        StationScheduleResponse stationScheduleResponse = type != null ? getStationScheduleResponse(uic, type) : null;
        // Also null when the matching file parses to null, so such a type is sent to the parent's
        // live request as well.
        if (stationScheduleResponse != null) {
            return mBehaviorDelegate.returningResponse(stationScheduleResponse).getSchedulesForStation(uic, type)
                    .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
        } else {
            // The parent's request gets the original uic and type unchanged.
            return super.getSchedulesForStation(uic, type);
        }
    }

    @Override
    public Observable<Response<ServicesResponse>> getServices(String uic) {
        // The same services.json answers for any uic.
        ServicesResponse servicesResponse = FileUtils.getObjectFromJson(mApplicationContext, ServicesResponse.class, "mocks/services.json");
        return mBehaviorDelegate.returningResponse(servicesResponse).getServices(uic)
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Call<StationScheduleResponse> getStationForWidget(String uic, String type) {
        // The null guard has the same purpose as in getSchedulesForStation: the helper's string
        // switch would throw on null.
        StationScheduleResponse stationScheduleResponse = type != null ? getStationScheduleResponse(uic, type) : null;
        if (stationScheduleResponse != null) {
            // As in getCirculationsForWidget, the Call completes at once, without simulated
            // network behavior.
            return Calls.response(stationScheduleResponse);
        } else {
            // Types with no mock, such as null, reach the parent's widget request.
            return super.getStationForWidget(uic, type);
        }
    }

    @Override
    public Observable<Response<UpdateCitiesResponse>> getUpdateCitiesObservable(String lastVersion) {
        UpdateCitiesResponse updateCitiesResponse = FileUtils.getObjectFromJson(mApplicationContext, UpdateCitiesResponse.class, "mocks/cities.json");
        // Returns cities.json for any lastVersion, so every update check gets the same data.
        return mBehaviorDelegate.returningResponse(updateCitiesResponse).updateCitiesRequest(lastVersion)
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    @Override
    public Observable<Response<UpdateStationsResponse>> getUpdateStationsObservable(String lastVersion) {
        // Station updates read entrypoints_splash.json, not the entrypoints.json used by
        // getEntrypointsObservable.
        UpdateStationsResponse updateStationsResponse = FileUtils.getObjectFromJson(mApplicationContext, UpdateStationsResponse.class, "mocks/entrypoints_splash.json");
        return mBehaviorDelegate.returningResponse(updateStationsResponse).updateStationsRequest(lastVersion)
                .compose(HttpManagerImpl.getRetrofitRxErrorTransformer());
    }

    /**
     * Maps "tr" to infosTrafic.json and "wo" to infosRailwork.json. Switching on a null String
     * throws NullPointerException, so informationType must be non-null.
     */
    private NationalInformationResponse getNationalInformationResponse(String informationType) {
        String path = "";
        switch (informationType) {
            case "tr":
                path = MOCKS_ASSETS_PATH + "infosTrafic.json";
                break;
            case "wo":
                path = MOCKS_ASSETS_PATH + "infosRailwork.json";
                break;
        }
        return FileUtils.getObjectFromJson(mApplicationContext, NationalInformationResponse.class, path);
    }

    // Returns null for direction types without a mock file
    private StationScheduleResponse getStationScheduleResponse(String uic, String type) {
        // Remains null for any type not matched below; both callers treat null as "use the live
        // request".
        StationScheduleResponse stationScheduleResponse = null;
        switch (type) {
            case "de":
                // "de" selects departures, "ar" arrivals and "mm" the multimodal file. The uic
                // does not affect which file is read.
                stationScheduleResponse = FileUtils.getObjectFromJson(mApplicationContext, StationScheduleResponse.class, DEPARTURES_PATH);
                break;
            case "ar":
                stationScheduleResponse = FileUtils.getObjectFromJson(mApplicationContext, StationScheduleResponse.class, ARRIVALS_PATH);
                break;
            case "mm":
                stationScheduleResponse = FileUtils.getObjectFromJson(mApplicationContext, StationScheduleResponse.class, MULTIMODAL_PATH);
                break;
        }
        return stationScheduleResponse;
    }
}
