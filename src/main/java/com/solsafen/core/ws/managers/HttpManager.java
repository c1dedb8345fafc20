package com.solsafen.core.ws.managers;

import androidx.annotation.NonNull;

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

import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;

/**
 * Manage the different URI to access to the WebService
 */
public interface HttpManager {

    /**
     * Setup the environment
     *
     * @param pIsDebugEnvironment  True if debug environment
     * @param isDebugModelIndexApp True if the debug index app model is used
     * @param environment          The main environment
     * @param shivaEnvironment     The Shiva environment
     * @param authorization        The authorization needed for auth call
     */
    void setupEnvironment(final boolean pIsDebugEnvironment, final boolean isDebugModelIndexApp, @NonNull WitEnvironment environment, @NonNull WitEnvironment shivaEnvironment, String authorization);

    /**
     * @return the baseUrl
     */
    String getBaseUrl();

    /**
     * Return the routes matching the search
     *
     * @param date         date to search
     * @param departureUic departure station uic
     * @param departure    departure name
     * @return an observable of the routes response
     */
    Observable<Response<RoutesResponse>> getRoutes(String date, String departureUic, String departure, String arrivalUic, String arrival, String viaUic, int direction, String mode, String departureLatitude, String departureLongitude, String departureType, String arrivalLatitude, String arrivalLongitude, String arrivalType);


    /**
     * Every Observable call wraps its body in a Response, so the HTTP status and headers reach the
     * caller along with it.
     */
    Observable<Response<EntryPointsResponse>> getEntrypointsObservable(String latitude, String longitude);

    Observable<Response<UpdateStationsResponse>> getUpdateStationsObservable(String lastVersion);
   
    Observable<Response<UpdateCitiesResponse>> getUpdateCitiesObservable(String lastVersion);

    Observable<Response<CirculationResponse>> getCirculationsForAllDates(String number);

    Observable<Response<CirculationResponse>> getCirculations(String number, String code, String date, String uic);
    
    Observable<Response<CirculationResponse>> getCirculationsWithCode(String number, String code);
    
    Observable<Response<CirculationResponse>> getCirculationsWithCodeAndDate(String number, String code, String date);

    Observable<Response<ExpressAlertsResponse>> getExpressAlerts();

    Observable<Response<DisturbancesResponse>> getDisturbances();

    Observable<Response<OtherApplicationsResponse>> getOtherApplications();

    Observable<Response<AlertsResponse>> getAlerts();

    Observable<Response<ForecastResponse>> getForecasts();

    Observable<Response<ContactsResponse>> getContacts();

    Observable<Response<AuthorizationTokenResponse>> getAuthorizationToken(Imei imei);

    Observable<Response<ServicesResponse>> getServices(String uic);

    Observable<Response<NationalInformationResponse>> getNationInformation(String informationType);

    Observable<Response<RegionInformationResponse>> getRegionInformation(String region, String informationType);

    Observable<Response<ConfigurationResponse>> getConfiguration(String clientVersion);

    Observable<Response<StationScheduleResponse>> getSchedulesForStation(String uic, String type);


    /**
     * Void means no body is read; only the status of the Response carries a result.
     */
    Observable<Response<Void>> postShareRoute(String email, RouteShare routeShare);

    Observable<Response<Void>> postShareTrafic(String email, Information information);

    Observable<Response<Void>> postShareRailwork(String email, Information information);
    
    /**
     * This method is used to retrieve the timetable of a train.
     *
     * @param number a train number
     * @param code   the circulation code
     */
    Call<CirculationResponse> getCirculationsForWidget(String number, String code);

    /**
     * A ResponseBody holds the raw stream; whoever consumes it has to close it.
     */
    Observable<Response<ResponseBody>> getPdf(String url);

    /**
     * Returns a Retrofit Call instead of an Observable, so the caller picks execute() for a
     * blocking fetch or enqueue() for a callback.
     */
    Call<StationScheduleResponse> getStationForWidget(String uic, String type);

    /**
     * Shiva requests go through a separate manager with its own base URL.
     */
    ShivaManager getShivaManager();

    interface ShivaManager {
        String getBaseUrl();
        /**
         * The date may be null, but the application must not be.
         */
        Observable<Response<List<ShivaEvent>>> getEvents(@Nullable String date, @NonNull String application);
    }
}
