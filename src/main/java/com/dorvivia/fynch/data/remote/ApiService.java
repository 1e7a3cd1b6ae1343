/*
 * Retrofit declarations for the older backend endpoints; each method returns an Observable of the
 * raw JSON body, which callers parse themselves. Most calls carry the @InterceptAuthOldAPI marker,
 * but getJwtToken and verifyPlateNumber carry none.
 */
package com.dorvivia.fynch.data.remote;

import com.dorvivia.fynch.data.model.api.JwtToken;
import com.dorvivia.fynch.data.model.api.UserData;
import com.dorvivia.fynch.di.InterceptAuthOldAPI;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * Because the return type is a bare JsonObject and not a Response, a non-2xx reply reaches
     * subscribers as an error rather than as an emitted value.
     */
    @GET("/user/{UserID}/{DeviceID}")
    @InterceptAuthOldAPI
    Observable<JsonObject> getUserInfo(@Path("UserID") String UserID, @Path("DeviceID") String DeviceID, @Header("Accept-Language") String lang);

    /**
     * The fixed v=2 query stays in the template, so every dashboard request sends it alongside the
     * UserID path value.
     */
    @GET("/dashboard/{UserID}?v=2")
    @InterceptAuthOldAPI
    Observable<JsonObject> getDashboardData(@Path("UserID") String UserID, @Header("Accept-Language") String lang);

    @GET("/trips/{UserID}/{ReferenceID}")
    @InterceptAuthOldAPI
    Observable<JsonObject> trips(@Path("UserID") String UserID, @Path("ReferenceID") String ReferenceID);

    @PATCH("/user/")
    @InterceptAuthOldAPI
    Observable<JsonObject> updateProfile(@Body UserData userData);

    @POST("/expenses/{UserID}/{year}/{month}")
    @InterceptAuthOldAPI
    Observable<JsonObject> createExpenses(@Path("UserID") String UserID, @Path("year") Integer year, @Path("month") Integer month, @Header("Accept-Language") String lang);

    @GET("/expenses/submitpreview/{UserID}/{year}/{month}")
    @InterceptAuthOldAPI
    Observable<JsonObject> GetExpensePreviewData(@Path("UserID") String UserID, @Path("year") Integer year, @Path("month") Integer month);

    @GET("/expenses/timeframe/{UserID}")
    @InterceptAuthOldAPI
    Observable<JsonObject> GetExpenseTimeframe(@Path("UserID") String UserID);

    @GET("/offboard/{UserID}")
    @InterceptAuthOldAPI
    Observable<JsonObject> deleteAccount(@Path("UserID") String UserID);

    @POST("/auth/{UserID}/jwt")
    Observable<JsonObject> getJwtToken(@Path("UserID") String UserID, @Body JwtToken encJwtToken);

    @GET("/fuelmonitor/vehicleBasicInfo/{licensePlateNumber}")
    Observable<JsonObject> verifyPlateNumber(@Path("licensePlateNumber")String licensePlateNumber);
}
