package com.solsafen.core.ws.api;

import com.solsafen.core.ws.models.Imei;
import com.solsafen.core.ws.models.Information;
import com.solsafen.core.ws.models.RouteShare;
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

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.adapter.rxjava.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Class RequestService which manages API end points
 */
public interface RequestService {
    /**
     * API endpoint for get the circulations API entry point
     *
     * @param number               the number of the travel
     * @param codeDepartureStation the code of the departure station
     * @param date                 the date of departure
     * @param uic                  the UIC code of the station
     * @return Response Object filled with CirculationResponse resulting from the JSON parsing
     */
    @GET("circulation")
    Observable<Result<CirculationResponse>> getCirculations(@Query("number") String number, @Query("code") String codeDepartureStation
            , @Query("date") String date, @Query("uic") String uic);

    /**
     * API endpoint for get the circulations API entry point
     *
     * @param number               the number of the travel
     * @param codeDepartureStation the code of the departure station
     * @return Response Object filled with CirculationResponse resulting from the JSON parsing
     */
    @GET("circulation")
    Call<CirculationResponse> getCirculationsForWidget(@Query("number") String number, @Query("code") String codeDepartureStation);

    /**
     * API endpoint for get the current stations, departures or arrivals API entry point
     *
     * @param uic  UIC code of the station
     * @param type The type request {@link StationScheduleResponse.ScheduleType}
     * @return Response Object filled with StationScheduleResponse resulting from the JSON parsing
     */
    @GET("station")
    Call<StationScheduleResponse> getStationsForWidget(@Query("uic") String uic, @Query("type") String type);


    /**
     * API endpoint for ge the current stations, departures or arrivals API entry point
     *
     * @param uic  UIC code of the station
     * @param type The type request {@link StationScheduleResponse.ScheduleType}
     * @return Response Object filled with StationScheduleResoponse resulting from the JSON parsing
     */
    @GET("station")
    Observable<Result<StationScheduleResponse>> getSchedulesForStation(@Query("uic") String uic, @Query("type") String type);

    /**
     * API endpoint to get Routes between two stations
     *
     * @param date               the date
     * @param departureUic       the departure station uic
     * @param departure          the departure name
     * @param arrivalUic         the arrival station uic
     * @param arrival            the arrival name
     * @param viaUic             the via station uic
     * @param direction          the search direction: 1 leaves after the date, 2 arrives before it
     * @param mode               the mode of transportation { @link TransportationMode
     * @param departureLatitude  the latitude of the departure station or coordonnate
     * @param departureLongitude the longitude of the departure station or coordonate
     * @param departureType      the type of the departure item { @link EntryPointsResponse.StationType }
     * @param arrivalLatitude    the latitude of the arrival station or coordonate
     * @param arrivalLongitude   the longitude of the arrival station or coordonate
     * @param arrivalType        the type of the arrival item { @link EntryPointsResponse.StationType }
     * @return RoutesResponse the response object from the API v
     */
    @GET("route")
    Observable<Result<RoutesResponse>> getRoutes(@Query("date") String date, @Query("departureUic") String departureUic, @Query("departure") String departure
            , @Query("arrivalUic") String arrivalUic, @Query("arrival") String arrival, @Query("viaUic") String viaUic
            , @Query("direction") int direction, @Query("mode") String mode, @Query("departureLatitude") String departureLatitude
            , @Query("departureLongitude") String departureLongitude, @Query("departureEntrypointType") String departureType, @Query("arrivalLatitude") String arrivalLatitude
            , @Query("arrivalLongitude") String arrivalLongitude, @Query("arrivalEntrypointType") String arrivalType);

    /**
     * API endpoint to get Alerts
     *
     * @return AlertsResponse the response object corresponding
     */
    @GET("alerts")
    Observable<Result<AlertsResponse>> getAlerts();

    /**
     * API endpoint to get express Alerts
     *
     * @return ExpressAlertsResponse the response object corresponding
     */
    @GET("alerts")
    Observable<Result<ExpressAlertsResponse>> getExpressAlerts();

    /**
     * API endpoint to get forecasts
     *
     * @return ForecastsResponse the response object corresponding to the weather forecasts in the app
     */
    @GET("forecasts")
    Observable<Result<ForecastResponse>> getForecasts();

    /**
     * API endpoint for get the token API entry point
     *
     * @param imei the IMEI of the phone to be Autorized
     * @return the Authorization Token response
     */
    @POST("authorization")
    Observable<Result<AuthorizationTokenResponse>> postAuthorization(@Body Imei imei);

    /**
     * API endpoint to get Contacts
     *
     * @return ContactsResponse the response object from the API
     */
    @GET("contacts")
    Observable<Result<ContactsResponse>> getContacts();

    /**
     * API endpoint to get the Disturbances
     *
     * @return the DisturbancesResponse object
     */
    @GET("specialinfos")
    Observable<Result<DisturbancesResponse>> getDisturbances();

    /**
     * API endpoint to get the configuration request
     *
     * @param clientVersion the version of the client
     * @return a ConfigurationResponse object
     */
    @GET("configuration")
    Observable<Result<ConfigurationResponse>> getConfiguration(@Query("version") String clientVersion);

    /**
     * API endpoint to get the circulations for all dates API entry point
     *
     * @param number       the number of the travel
     * @param alldatesFlag a boolean for all dates ?
     * @return Response Object filled with CirculationResponse resulting from the JSON parsing
     */
    @GET("circulation")
    Observable<Result<CirculationResponse>> getCirculationsForAllDates(@Query("number") String number, @Query("allDates") boolean alldatesFlag);

    /**
     * API endpoint to get the entry points
     *
     * @return the EntryPointsResponse object from the request
     */
    @GET("entrypoints")
    Observable<Result<EntryPointsResponse>> getEntrypoints(@Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * API endpoint get the listing of other mobile applications :
     */
    @GET("applications")
    Observable<Result<OtherApplicationsResponse>> getOtherApplications();

    /**
     * API endpoint to get the infos segment information.
     *
     * @param informationType : the type of information
     */
    @GET("infos")
    Observable<Result<NationalInformationResponse>> getNationInformation(@Query("type") String informationType);

    /**
     * API endpoint to get the infos for the region
     *
     * @param region          Code of the region to send
     * @param informationType Type of information in the region
     * @return RegionInformationResponse object
     */
    @GET("infos")
    Observable<Result<RegionInformationResponse>> getRegionInformation(@Query("region") String region, @Query("type") String informationType);


    /**
     * API endpoint to get services available in a station
     *
     * @param uic UIC code of the station
     * @return the ServicesResponse object
     */
    @GET("services")
    Observable<Result<ServicesResponse>> getServices(@Query("uic") String uic);

    /**
     * API endpoint to get PDF from a url
     *
     * @param url the url where we can get the pdf
     * @return the response object that holds the pdf
     */
    @GET
    Observable<Result<ResponseBody>> getPdf(@Url String url);

    /**
     * Endpoint for the user to share some information
     *
     * @param infoType  the type of the information { @see InfoType }
     * @param email     the user's email
     * @param infoModel Information Object
     */
    @POST("share")
    Observable<Result<Void>> postShareInfo(@Query("type") String infoType, @Query("email") String email, @Body Information infoModel);

    /**
     * Endpoint for the user to share a route
     *
     * @param routeShareType the type of shearing
     * @param emailShare     the user's email
     * @param routeShare     the route to be shared
     */
    @POST("share")
    Observable<Result<Void>> postShareRoute(@Query("type") String routeShareType, @Query("email") String emailShare, @Body RouteShare routeShare);


    /**
     * API endpoint to update the city repository
     *
     * @Param lastVersion : the last version of the cities referential that has been downloaded
     */
    @GET("cities")
    Observable<Result<UpdateCitiesResponse>> updateCitiesRequest(@Query("lastVersion") String lastVersion);

    /**
     * API endpoint to update the stations repository
     *
     * @param lastVersion : the last version of the stations referential that has been downloaded
     */
    @GET("stations")
    Observable<Result<UpdateStationsResponse>> updateStationsRequest(@Query("lastVersion") String lastVersion);
}
