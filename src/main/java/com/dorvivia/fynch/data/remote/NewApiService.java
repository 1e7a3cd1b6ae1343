/*
 * Retrofit declarations for the newer backend API, covering transactions, addresses, vehicles,
 * trips, work-from-office days, reports, the user profile, authentication and subscriptions. Every
 * method returns an Observable of Response wrapping a JsonObject, so callers can read the HTTP
 * status and headers and receive non-2xx replies as emitted values rather than errors. All methods
 * except authProviderGet and authResetEmailPost carry the @InterceptAuth marker.
 */
package com.dorvivia.fynch.data.remote;

import com.dorvivia.fynch.data.model.api.AddressUpdateRequest;
import com.dorvivia.fynch.data.model.api.CompleteDay;
import com.dorvivia.fynch.data.model.api.DTO.Email;
import com.dorvivia.fynch.data.model.api.DTO.UserPatch;
import com.dorvivia.fynch.data.model.api.DTO.UserQonversionSubscribe;
import com.dorvivia.fynch.data.model.api.DTO.UserSubscribe;
import com.dorvivia.fynch.data.model.api.ReturnTripRequest;
import com.dorvivia.fynch.data.model.api.SubmitExpensesRequest;
import com.dorvivia.fynch.data.model.api.TransactionUpdateDTO;
import com.dorvivia.fynch.data.model.api.TripExportRequest;
import com.dorvivia.fynch.data.model.api.WFORequest;
import com.dorvivia.fynch.data.model.api.trip.Trip;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.di.InterceptAuth;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NewApiService {

    /**
     * since and until are sent verbatim as query strings; Retrofit omits a query parameter whose
     * value is null, so either bound can be left open.
     */
    @GET("/user/transactions")
    @InterceptAuth
    Observable<Response<JsonObject>> getTransactions(@Query("since") String since,@Query("until") String until);

    @GET("/user/addresses/offices")
    @InterceptAuth
    Observable<Response<JsonObject>> getOfficeAddress();
    @GET("/modalities/vehicleclasses/{country}")
    @InterceptAuth
    Observable<Response<JsonObject>>getVehicleClass(@Path("country") String countryCode);
    /**
     * Both values are URL-encoded into path segments, so characters such as spaces or slashes in a
     * registration are escaped instead of splitting the path.
     */
    @GET("/user/vehicles/lookup/{country}/{registration}")
    @InterceptAuth
    Observable<Response<JsonObject>>getLookupLicensePlate(@Path("country") String country,@Path("registration")String registration);
    @GET("/modalities/{country}")
    @InterceptAuth
    Observable<Response<JsonObject>>getModalities(@Path("country")String countryCode);
    @POST("/user/addresses")
    @InterceptAuth
    Observable<Response<JsonObject>>postAddress(@Body  AddressUpdateRequest addressUpdateRequest);
    @InterceptAuth
    @GET("/user/app/reports/timeframe")
    Observable<Response<JsonObject>> getExpenseTimeframe();
    @GET("/user/addresses")
    @InterceptAuth
    Observable<Response<JsonObject>> getAddresses();
    @PATCH("/user/vehicles/{vehicle_id}")
    @InterceptAuth
    Observable<Response<JsonObject>> UpdateUserVehicle(@Path("vehicle_id") int vehicle_id,@Body Vehicle vehicle);
    @InterceptAuth
    @DELETE("/user/vehicles/{id}")
    Observable<Response<JsonObject>> deleteUserVehicle(@Path("id") int id);
    @InterceptAuth
    @GET("/user/days")
    Observable<Response<JsonObject>> completedDAy(@Query("since") String since, @Query("until") String until);
    /**
     * The map is serialized to a JSON object whose entries pair each key with its integer order
     * value.
     */
    @InterceptAuth
    @PUT("/user/vehicles/order")
    Observable<Response<JsonObject>> setUserVehiclesOrder(@Body Map<String,Integer> vehicle_order);
    @InterceptAuth
    @GET("/user/vehicles")
    Observable<Response<JsonObject>> getUserVehicles();
    /**
     * This path has no leading slash, so Retrofit resolves it against the whole base URL,
     * including any path part, whereas the leading-slash paths resolve against the host root.
     */
    @InterceptAuth
    @GET("user/vehicles/{vehicle_id}")
    Observable<Response<JsonObject>> getUserVehicleById(@Path("vehicle_id")Integer vehicle_id);
    @InterceptAuth
    @GET("/user/addresses")
    Observable<Response<JsonObject>> getHomeAddress(@Query("type") String type);
     @InterceptAuth
    @GET
    Observable<Response<JsonObject>> getObjectFromLocation(@Url String endpoint);
    @InterceptAuth
    @POST("/user/app/trips")
    Observable<Response<JsonObject>> postTrip(@Body Trip trip);
    /**
     * The date goes into the path as given, so its format must match what the server expects;
     * deleteWFO and updateWFO share this path template and differ only in HTTP method.
     */
    @InterceptAuth
    @DELETE("/user/app/trips/wfo/{date}")
    Observable<Response<JsonObject>> deleteWFO(@Path("date") String date);
    @InterceptAuth
    @POST("/user/reports/trips")
    Observable<Response<JsonObject>> exportTrip(@Body TripExportRequest tripExportRequest);
    @InterceptAuth
    @POST("/user/app/trips/wfo/{date}")
    Observable<Response<JsonObject>> updateWFO(@Path("date") String date, @Body WFORequest wfoRequest);
    @InterceptAuth
    @PATCH("/user/days/{date}")
    Observable<Response<JsonObject>> setCompletedDAy(@Path("date") String date, @Body CompleteDay completeDay);
    @InterceptAuth
    @GET("/user/transactions/nsbc/{id}")
    Observable<Response<JsonObject>> getTransactionById(@Path("id")String id);
    @InterceptAuth
    @PATCH("/user/transactions/nsbc/{id}")
    Observable<Response<JsonObject>> patchTransactions(@Path("id")String id, @Body TransactionUpdateDTO transactionUpdateDTO);
    /**
     * Paging is cursor based: the cursor string and page size go out as query parameters, and
     * because size is a primitive int it is always sent.
     */
    @InterceptAuth
    @GET("/user/transactions/new")
    Observable<Response<JsonObject>> getNewTransactions(@Query("cursor") String cursor,@Query("size") int size);
    @InterceptAuth
    @GET("/user/trips/day/{date}")
    Observable<Response<JsonObject>> getNewAPITrips(@Path("date")String date);
    @GET("/auth/provider")
    Observable<Response<JsonObject>> authProviderGet(@Query("email") String email);
    @InterceptAuth
    @GET("/user/profile")
    Observable<Response<JsonObject>> userProfileGet();
    /**
     * userProfilePatch and userProfilePut send the same UserPatch body and differ only in the HTTP
     * method used.
     */
    @InterceptAuth
    @PATCH("/user/profile")
    Observable<Response<JsonObject>> userProfilePatch(@Body UserPatch userPatch);
    @InterceptAuth
    @PUT("/user/profile")
    Observable<Response<JsonObject>> userProfilePut(@Body UserPatch userPatch);

    @InterceptAuth
    @DELETE("/user")
    Observable<Response<JsonObject>> userDelete();

    @InterceptAuth
    @GET("/auth/verify-email")
    Observable<Response<JsonObject>> authVerifyEmailGet();

    @InterceptAuth
    @GET("/user/subscriptions")
    Observable<Response<JsonObject>> userAllSubscriptionsGet();

    @InterceptAuth
    @GET("/user/subscriptions/primary")
    Observable<Response<JsonObject>> getSubscriptionPrimary();

    @InterceptAuth
    @GET("/user/subscriptions/{licenseId}")
    Observable<Response<JsonObject>> userSubscriptionsGet(@Field("email") String email);

    @InterceptAuth
    @DELETE("/user/subscriptions/{licenseId}")
    Observable<Response<JsonObject>> userSubscriptionsDelete(@Field("email") String email);

    @InterceptAuth
    @GET("/user")
    Observable<Response<JsonObject>> userGet(@Query("email") String email);

    @InterceptAuth
    @POST("/auth/email/verify")
    Observable<Response<JsonObject>> authVerifyEmailPost(@Body Email email);

    /**
     * No body parameter is declared, so this POST is sent with an empty body; authSessionDelete
     * uses the same path with DELETE.
     */
    @InterceptAuth
    @POST("/auth/session")
    Observable<Response<JsonObject>> authSessionPost();

    @POST("/auth/email/reset")
    Observable<Response<JsonObject>> authResetEmailPost(@Body Email email);

    @InterceptAuth
    @DELETE("/user/addresses/{address_id}")
    Observable<Response<JsonObject>> deleteAddress(@Path("address_id") long address_id);

    @InterceptAuth
    @DELETE("/user/trips/{trip_id}")
    Observable<Response<JsonObject>> deleteTrip(@Path("trip_id") long trip_id);

    /**
     * Takes a raw OkHttp RequestBody instead of a model object, so the caller controls the media
     * type and exact bytes, bypassing the JSON converter.
     */
    @InterceptAuth
    @PATCH("/user/app/trips/{trip_id}")
    Observable<Response<JsonObject>> patchTrip(@Path("trip_id") long trip_id, @Body RequestBody addressUpdateRequest);

    @InterceptAuth
    @DELETE("/auth/session")
    Observable<Response<JsonObject>> authSessionDelete();
    /**
     * license_id fills the path segment, and the SubmitExpensesRequest becomes the JSON body.
     */
    @InterceptAuth
    @POST("/user/reports/expenses/{license_id}")
    Observable<Response<JsonObject>> submitExpenses(@Path("license_id") int license_id,@Body SubmitExpensesRequest submitExpensesRequest);

    @InterceptAuth
    @POST("/user/subscriptions")
    Observable<Response<JsonObject>> userSubscriptionPost(@Body UserSubscribe userSubscribe);
    @InterceptAuth
    @POST("/user/subscriptions/qonversion")
    Observable<Response<JsonObject>> userSubscriptionPostQonversion(@Body UserQonversionSubscribe userQonversionSubscribe);
    /**
     * Creates a vehicle with POST on the collection path, while UpdateUserVehicle sends PATCH to
     * /user/vehicles/{vehicle_id} and deleteUserVehicle sends DELETE by id.
     */
    @InterceptAuth
    @POST("/user/vehicles")
    Observable<Response<JsonObject>> setUserVehicles(@Body Vehicle vehicle);
    @InterceptAuth
    @POST("/user/trips/{trip_id}/return")
    Observable<Response<JsonObject>> returnTrip(@Path("trip_id") int trip_id, @Body ReturnTripRequest returnTripRequest);
}
