/*
 * Declares the gateway API calls behind one interface, so view models depend on it rather than on
 * the Retrofit service. Every method returns at once with a MutableLiveData that receives a
 * Resource when the call ends. The old-API repositories differ here: their LiveData carries a raw
 * JsonObject, or null. Requests take typed bodies from the DTO and model packages. AppModule's
 * factory provides the implementation, built over NewApiService.
 */
package com.dorvivia.fynch.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.model.api.AddressUpdateRequest;
import com.dorvivia.fynch.data.model.api.CompleteDay;
import com.dorvivia.fynch.data.model.api.DTO.Email;
import com.dorvivia.fynch.data.model.api.DTO.UserPatch;
import com.dorvivia.fynch.data.model.api.DTO.UserQonversionSubscribe;
import com.dorvivia.fynch.data.model.api.DTO.UserSubscribe;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.model.api.ReturnTripRequest;
import com.dorvivia.fynch.data.model.api.SubmitExpensesRequest;
import com.dorvivia.fynch.data.model.api.TransactionUpdateDTO;
import com.dorvivia.fynch.data.model.api.TripExportRequest;
import com.dorvivia.fynch.data.model.api.WFORequest;
import com.dorvivia.fynch.data.model.api.trip.Trip;
import com.dorvivia.fynch.data.model.api.trip.TripUpdate;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;

import java.util.Map;

/**
 * Gateway API calls; each returns a LiveData that later receives the Resource of the reply.
 */
public interface NewAuthRepository {

    /**
     * Ids are typed per resource: long for addresses and trips, int for user vehicles and trip
     * returns, and String for transactions.
     */
    MutableLiveData<Resource> deleteAddress(long addressId);

    MutableLiveData<Resource> deleteSession();

    MutableLiveData<Resource> deleteTrips(long deleteTripID);

    MutableLiveData<Resource> deleteUser();

    MutableLiveData<Resource> deleteUserVehicle(int userVehicleId);

    /**
     * WFO entries are keyed by a date string, both for deletion here and for updateWFO.
     */
    MutableLiveData<Resource> deleteWFO(String date);

    MutableLiveData<Resource> expenseTimeframe();

    MutableLiveData<Resource> exportTrips(TripExportRequest tripExport);

    MutableLiveData<Resource> getCommuteAddresses();

    MutableLiveData<Resource> getCommuteHomeAddresses(String merchantId);

    MutableLiveData<Resource> getCompletedDay(String completedFrom, String completedTo);

    MutableLiveData<Resource> getLookUpLicensePlate(String license_plate, String country);

    MutableLiveData<Resource> getModalities(String userVehicleId);

    /**
     * This call is paged: the caller passes a page number along with the start. getTransactions
     * differs, taking a from and to range.
     */
    MutableLiveData<Resource> getNewTransactions(String from, int page);

    MutableLiveData<Resource> getOfficeAddress();

    MutableLiveData<Resource> getProvider(String providerId);

    MutableLiveData<Resource> getSubscriptionsPrimary();

    MutableLiveData<Resource> getTransactionById(String transactionId);

    MutableLiveData<Resource> getTransactions(String from, String to);

    MutableLiveData<Resource> getTrips(String tripId);

    MutableLiveData<Resource> getUser(UserPatch u);

    MutableLiveData<Resource> getUserProfile();

    MutableLiveData<Resource> getUserSubscriptions();

    /**
     * The id here is a boxed Integer, while deleteUserVehicle and updateUserVehicle take an int.
     */
    MutableLiveData<Resource> getUserVehicleById(Integer userVehicleId);

    MutableLiveData<Resource> getUserVehicles();

    MutableLiveData<Resource> getVehicleClass(String supplierId);

    MutableLiveData<Resource> patchTransactions(String transactionId, TransactionUpdateDTO dto);

    MutableLiveData<Resource> patchTrip(long previewTripId, TripUpdate patch);

    MutableLiveData<Resource> patchUserProfile(UserPatch u);

    MutableLiveData<Resource> postAddress(AddressUpdateRequest address);

    /**
     * postResetEmail and postVerifyEmail share the Email body type.
     */
    MutableLiveData<Resource> postResetEmail(Email email);

    MutableLiveData<Resource> postSession();

    MutableLiveData<Resource> postTrip(Trip trip);

    MutableLiveData<Resource> postUserSubscription(UserSubscribe subscription);

    MutableLiveData<Resource> postUserSubscriptionQonversion(UserQonversionSubscribe subscription);

    MutableLiveData<Resource> postVerifyEmail(Email email);

    MutableLiveData<Resource> putUserProfile(UserPatch u);

    MutableLiveData<Resource> returnTrip(int tripId, ReturnTripRequest passengers);

    MutableLiveData<Resource> setCompletedDay(String date, CompleteDay completeDay);

    MutableLiveData<Resource> setUserVehicles(Vehicle vehicle);

    MutableLiveData<Resource> setUserVehiclesOrder(Map<String, Integer> map);

    /**
     * The int id is sent along with a body that names the year and month.
     */
    MutableLiveData<Resource> submitExpenses(int id, SubmitExpensesRequest submitExpenses);

    MutableLiveData<Resource> updateUserVehicle(int userVehicleId, Vehicle vehicle);

    MutableLiveData<Resource> updateWFO(String date, WFORequest wfoRequest);
}
