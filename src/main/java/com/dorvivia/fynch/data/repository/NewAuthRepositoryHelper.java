/*
 * Wraps the NewApiService endpoints so that callers of the NewAuthRepository interface get a
 * MutableLiveData<Resource> instead of a reactive stream. Most public methods create a new
 * LiveData, start the matching service Observable on a background thread, move its callbacks to
 * the Android main thread, and return the LiveData right away, before any reply has arrived. When
 * the reply comes, the observer matches its HTTP status against the status that endpoint is
 * expected to return and posts a success Resource with the parsed body or with no data. Other
 * statuses usually go through getDetailFromJsonBody, which turns a problem+json error body into an
 * error Resource. Transport failures reach onError and are posted with the HttpStatus.Unknown
 * code, and a few calls also read or write SharedPreferenceUtil entries on the way.
 */
package com.dorvivia.fynch.data.repository;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dorvivia.fynch.data.model.api.Address;
import com.dorvivia.fynch.data.model.api.AddressUpdateRequest;
import com.dorvivia.fynch.data.model.api.CompleteDay;
import com.dorvivia.fynch.data.model.api.DTO.APIResponse;
import com.dorvivia.fynch.data.model.api.DTO.Email;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;
import com.dorvivia.fynch.data.model.api.DTO.Subscription;
import com.dorvivia.fynch.data.model.api.DTO.UserPatch;
import com.dorvivia.fynch.data.model.api.DTO.UserProfile;
import com.dorvivia.fynch.data.model.api.DTO.UserQonversionSubscribe;
import com.dorvivia.fynch.data.model.api.DTO.UserSubscribe;
import com.dorvivia.fynch.data.model.api.ProviderResponse;
import com.dorvivia.fynch.data.model.api.Resource;
import com.dorvivia.fynch.data.model.api.ReturnTripRequest;
import com.dorvivia.fynch.data.model.api.SubmitExpensesRequest;
import com.dorvivia.fynch.data.model.api.TransactionUpdateDTO;
import com.dorvivia.fynch.data.model.api.TripExportRequest;
import com.dorvivia.fynch.data.model.api.WFORequest;
import com.dorvivia.fynch.data.model.api.trip.Trip;
import com.dorvivia.fynch.data.model.api.trip.TripItemResponse;
import com.dorvivia.fynch.data.model.api.trip.TripUpdate;
import com.dorvivia.fynch.data.model.api.vehicle.Vehicle;
import com.dorvivia.fynch.data.model.api.vehicle.VehicleClass;
import com.dorvivia.fynch.data.remote.NewApiService;
import com.dorvivia.fynch.utils.CommonUtils;
import com.dorvivia.fynch.utils.CustomLog;
import com.dorvivia.fynch.utils.HttpStatus;
import com.dorvivia.fynch.utils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class NewAuthRepositoryHelper implements NewAuthRepository {
    /**
     * Log tag shared by the request observers in this class; a few branches log under their own
     * tags, such as "Session", "HomeAddressID" or "getDetail", so those lines show up under
     * different filters.
     */
    private static final String TAG = "ContentValues";

    /**
     * The only dependency. Every service call used here returns an
     * Observable<Response<JsonObject>>, so each method gets the raw HTTP status and headers as
     * well as the JSON body and can branch on the status itself.
     */
    private final NewApiService apiService;

    /**
     * The class keeps no instance state apart from this service, so each request has only its own
     * LiveData and observer. Any state that outlives a call is kept in SharedPreferenceUtil.
     */
    public NewAuthRepositoryHelper(NewApiService apiService) {
        this.apiService = apiService;
    }

    //requests
    @Override
    public MutableLiveData<Resource> deleteAddress(long addressId) {
        // Deletes the address with the given id. The returned LiveData is empty at first and gets
        // exactly one value later, on the main thread. That value is a success with no data only
        // for the NoContent status. Otherwise it is the error that getDetailFromJsonBody builds.
        // Example: a 200 reply is not success here, and since it is a 2xx reply Retrofit gives it
        // no errorBody, so the helper posts "Unknown error (200).".
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.deleteAddress(addressId);
        // subscribeOn(Schedulers.newThread()) runs each request on a thread of its own.
        // observeOn(AndroidSchedulers.mainThread()) then moves every callback to the main thread.
        // That switch is required, because LiveData.setValue must only be called on the main
        // thread and would throw from the worker thread.
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is only logged and not kept, so nothing here cancels the
                        // request. It runs to its end whether or not anyone still observes the
                        // returned LiveData.
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        // With an Observable<Response<T>>, Retrofit passes every HTTP reply to
                        // onNext, including 4xx and 5xx ones, so the status has to be checked
                        // here. onError is reached only when no reply could be produced at all,
                        // for example when the connection fails.
                        if (value.code() == HttpStatus.NoContent.getCode()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure has no HTTP status, so it is posted with the
                        // HttpStatus.Unknown code and the exception's message as its text. For
                        // some exception types that message may be null. The Log call also passes
                        // the throwable, so the stack trace ends up in logcat.
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Ends the session on the server. It follows the same status rule as deleteAddress: NoContent
     * is success with no data, and anything else goes to getDetailFromJsonBody. Unlike the
     * android.util.Log-based methods, logging goes through CustomLog, and onError logs only the
     * message, without the stack trace.
     */
    @Override
    public MutableLiveData<Resource> deleteSession() {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.authSessionDelete();
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CustomLog.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.NoContent.getCode()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        CustomLog.d(TAG, "onError : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        CustomLog.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Deletes one trip by id. Besides NoContent, the NotFound status is also posted as success
     * with no data. A caller therefore gets a success both when the trip was just removed and when
     * it was already absent, and can tell the two cases apart only by the code stored in the
     * Resource.
     */
    @Override
    public MutableLiveData<Resource> deleteTrips(long deleteTripID) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.deleteTrip(deleteTripID);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.NoContent.getCode()) {
                            try {
                                // The call inside this try block only wraps a constant null. The
                                // catch would keep the NoContent status code but post the error
                                // text shown below instead of a success.
                                result.setValue(Resource.success(value.code(), null));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), "Could not convert provider object.", null));
                            }
                        } else if (value.code() == HttpStatus.NotFound.getCode()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Deletes the user through userDelete(). As with the other delete calls, only NoContent counts
     * as success, and the response body is never read. Other statuses, including any other 2xx, go
     * through getDetailFromJsonBody.
     */
    @Override
    public MutableLiveData<Resource> deleteUser() {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.userDelete();
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CustomLog.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.NoContent.getCode()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        CustomLog.d(TAG, "onError : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        CustomLog.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Deletes a user vehicle by its integer id. It handles statuses the same way as deleteTrips:
     * NoContent and NotFound both post a success with no data. Other statuses go through
     * getDetailFromJsonBody, and transport failures are posted with the Unknown code.
     */
    @Override
    public MutableLiveData<Resource> deleteUserVehicle(int userVehicleId) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.deleteUserVehicle(userVehicleId);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.NoContent.getCode()) {
                            try {
                                result.setValue(Resource.success(value.code(), null));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), "Could not convert provider object.", null));
                            }
                        } else if (value.code() == HttpStatus.NotFound.getCode()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Deletes the WFO entry for the given date. The string is passed to the service as it is.
     * Nothing here parses or checks its format, so a malformed value is caught, if at all, by the
     * server, and comes back through getDetailFromJsonBody.
     */
    @Override
    public MutableLiveData<Resource> deleteWFO(String date) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.deleteWFO(date);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.NoContent.getCode()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Fetches the expense timeframe. On the OK status the whole body is converted into a raw
     * APIResponse, and no typed item list is set afterwards, so its items stay in whatever form
     * getObject gives the raw type. getCommuteHomeAddresses reads items of that kind as Maps. A
     * conversion exception keeps the OK code but posts an error that carries the exception's own
     * message.
     */
    @Override
    public MutableLiveData<Resource> expenseTimeframe() {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getExpenseTimeframe();
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                APIResponse response = CommonUtils.getObject(value.body(), APIResponse.class);
                                result.setValue(Resource.success(value.code(), response));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), e.getMessage(), null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Requests a trip export. Success is the Accepted status, with no data, because the body is
     * ignored. Any other status, OK included, is handed to getDetailFromJsonBody, so a caller gets
     * no exported content through this LiveData, only the fact that the request was accepted.
     */
    @Override
    public MutableLiveData<Resource> exportTrips(TripExportRequest tripExport) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.exportTrip(tripExport);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.Accepted.getCode()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Fetches the user's commute addresses. On OK the body is converted into a raw APIResponse and
     * posted as success, with no typed item list. When the conversion fails, the OK code is kept
     * together with the exception message, which lets a caller tell a parse failure from a server
     * error.
     */
    @Override
    public MutableLiveData<Resource> getCommuteAddresses() {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getAddresses();
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                APIResponse response = CommonUtils.getObject(value.body(), APIResponse.class);
                                result.setValue(Resource.success(value.code(), response));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), e.getMessage(), null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Fetches home addresses for the given merchantId. Besides posting the response, it caches two
     * facts in SharedPreferenceUtil: the time of this fetch under "home_address_timestamp", and,
     * for items with a positive id, that id under "homeAddressId". Non-OK replies go through
     * getDetailFromJsonBody and leave both preferences untouched.
     */
    @Override
    public MutableLiveData<Resource> getCommuteHomeAddresses(String merchantId) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getHomeAddress(merchantId);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                APIResponse<Map> response = CommonUtils.getObject(value.body(), APIResponse.class);
                                // Success is posted before the caching loop runs, so active
                                // observers are notified first. If building an Address or writing
                                // a preference throws afterwards, the catch posts an error with
                                // the exception message, and that error replaces the success value
                                // already delivered.
                                result.setValue(Resource.success(value.code(), response));

                                // Cache timestamp
                                SharedPreferenceUtil.putValue("home_address_timestamp", System.currentTimeMillis());

                                ArrayList<Address> addresses = new ArrayList<>();
                                // Items are untyped Maps here because the body was converted into
                                // a raw APIResponse. Each one is turned into an Address through
                                // its Map constructor. The iteration order of getItems() decides
                                // which id gets stored last.
                                for (Map map : response.getItems()) {
                                    Address address = new Address(map);
                                    addresses.add(address);

                                    // Save home address ID if valid
                                    int addressId = address.getId();
                                    // Each item with an id above zero overwrites the stored value,
                                    // so the last positive id in the list wins. Example: item ids
                                    // 0, 7 and 12 leave homeAddressId = 12. Ids 0 and -1 store
                                    // nothing, and any earlier value is kept.
                                    if (addressId > 0) {
                                        SharedPreferenceUtil.putValue("homeAddressId", addressId);
                                        SharedPreferenceUtil.putValue("home_address_timestamp", System.currentTimeMillis());
                                        CustomLog.d("HomeAddressID", "Home address ID saved: " + addressId);
                                    }
                                }

                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), e.getMessage(), null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Fetches completed days between completedFrom and completedTo, which are passed through
     * without parsing. The body is converted into an APIResponse for its wrapper fields. Its items
     * are then replaced with a list typed as CompleteDay, read from the "items" array, so
     * observers can cast each item to CompleteDay directly.
     */
    @Override
    public MutableLiveData<Resource> getCompletedDay(String completedFrom, String completedTo) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.completedDAy(completedFrom, completedTo);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                APIResponse response = CommonUtils.getObject(value.body(), APIResponse.class);
                                ArrayList<CompleteDay> completedDays = CommonUtils.jsonArrayToArrayList(value.body().getAsJsonArray("items"), CompleteDay.class);
                                response.setItems(completedDays);
                                result.setValue(Resource.success(value.code(), response));
                            } catch (Exception e) {
                                // Any failure in the conversion, such as an "items" member that is
                                // not a JSON array (getAsJsonArray then throws a
                                // ClassCastException), ends here with this fixed text. The
                                // exception's own message is dropped and nothing is logged.
                                result.setValue(Resource.error(value.code(), "Could not convert provider object.", null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Looks up a vehicle by license plate and country. On OK the whole body is converted into one
     * Vehicle rather than into a list wrapper. The success Resource therefore holds a Vehicle, the
     * same shape that getUserVehicleById and setUserVehicles post.
     */
    @Override
    public MutableLiveData<Resource> getLookUpLicensePlate(String license_plate, String country) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getLookupLicensePlate(license_plate, country);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                Vehicle lookup = CommonUtils.getObject(value.body(), Vehicle.class);
                                result.setValue(Resource.success(value.code(), lookup));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), "Could not convert provider object.", null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete...");
                    }
                });
        return result;
    }

    /**
     * Fetches the VehicleClass entries for a user vehicle id, which is passed as a String. It
     * follows the same pattern as getVehicleClass: the wrapper fields come from the body, and the
     * items are replaced with a list typed as VehicleClass. Any conversion failure posts a fixed
     * error text with the OK code.
     */
    @Override
    public MutableLiveData<Resource> getModalities(String userVehicleId) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getModalities(userVehicleId);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                // Gson.fromJson given a JsonElement and the JsonObject class
                                // returns a JsonObject with the same content. The wrapper fields
                                // and the "items" array below are both read from it, so they come
                                // from one consistent tree.
                                JsonObject timeFrame = new Gson().fromJson(value.body(), JsonObject.class);
                                APIResponse response = CommonUtils.getObject(timeFrame, APIResponse.class);
                                ArrayList<VehicleClass> vehicleClasses = CommonUtils.jsonArrayToArrayList(timeFrame.getAsJsonArray("items"), VehicleClass.class);
                                response.setItems(vehicleClasses);
                                result.setValue(Resource.success(value.code(), response));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), "Could not convert provider object.", null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete...");
                    }
                });
        return result;
    }

    /**
     * Fetches one page of transactions, starting from the from value. Both from and page are
     * passed to the service unchanged, so whether pages count from 0 or 1 is up to the endpoint.
     * On OK the body becomes a raw APIResponse, and a conversion failure carries the exception
     * message.
     */
    @Override
    public MutableLiveData<Resource> getNewTransactions(String from, int page) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getNewTransactions(from, page);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                APIResponse response = CommonUtils.getObject(value.body(), APIResponse.class);
                                result.setValue(Resource.success(value.code(), response));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), e.getMessage(), null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Fetches the office address. It uses the same raw APIResponse conversion as
     * getCommuteAddresses, but unlike getCommuteHomeAddresses it writes nothing to
     * SharedPreferenceUtil. The posted items are left untyped for the caller to interpret.
     */
    @Override
    public MutableLiveData<Resource> getOfficeAddress() {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getOfficeAddress();
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                APIResponse response = CommonUtils.getObject(value.body(), APIResponse.class);
                                result.setValue(Resource.success(value.code(), response));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), e.getMessage(), null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Fetches one provider by id. On OK the body is converted into a ProviderResponse. The
     * NotFound status is also posted as success, but with null data. Callers must therefore check
     * the data for null even on success, or check the code, before using the provider.
     */
    @Override
    public MutableLiveData<Resource> getProvider(String providerId) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.authProviderGet(providerId);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CustomLog.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                ProviderResponse providerResponse = CommonUtils.getObject(value.body(), ProviderResponse.class);
                                result.setValue(Resource.success(value.code(), providerResponse));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), "Could not convert provider object.", null));
                            }
                        } else if (value.code() == HttpStatus.NotFound.getCode()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        CustomLog.d(TAG, "onError : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        CustomLog.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Fetches the primary subscription. On OK the body is converted into a single Subscription
     * rather than an APIResponse list, so the success data can be cast to Subscription directly. A
     * conversion exception keeps the OK code and the exception's message.
     */
    @Override
    public MutableLiveData<Resource> getSubscriptionsPrimary() {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getSubscriptionPrimary();
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                Subscription subscription = CommonUtils.getObject(value.body(), Subscription.class);
                                result.setValue(Resource.success(value.code(), subscription));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), e.getMessage(), null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Fetches one transaction by id. The body is still converted into an APIResponse wrapper, not
     * into a single transaction object, so callers read the transaction from that wrapper. Non-OK
     * replies go through getDetailFromJsonBody.
     */
    @Override
    public MutableLiveData<Resource> getTransactionById(String transactionId) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getTransactionById(transactionId);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                APIResponse transactions = CommonUtils.getObject(value.body(), APIResponse.class);
                                result.setValue(Resource.success(value.code(), transactions));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), e.getMessage(), null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Fetches transactions between from and to, which are passed through unparsed. The reply is
     * handled the same way as in getTransactionById: on OK the body becomes a raw APIResponse, and
     * any other status goes through getDetailFromJsonBody.
     */
    @Override
    public MutableLiveData<Resource> getTransactions(String from, String to) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getTransactions(from, to);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                APIResponse transactions = CommonUtils.getObject(value.body(), APIResponse.class);
                                result.setValue(Resource.success(value.code(), transactions));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), e.getMessage(), null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Fetches trips for the given tripId string. The wrapper fields come from the body, and the
     * items are replaced with a list typed as TripItemResponse, so observers can cast each item
     * directly. Unlike the other typed-list calls, a conversion failure here passes on the
     * exception's own message.
     */
    @Override
    public MutableLiveData<Resource> getTrips(String tripId) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getNewAPITrips(tripId);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                JsonObject timeFrame = new Gson().fromJson(value.body(), JsonObject.class);
                                APIResponse response = CommonUtils.getObject(timeFrame, APIResponse.class);
                                // The "items" array is read from value.body() rather than from
                                // timeFrame. Both hold the same content, so the resulting list is
                                // the same either way.
                                ArrayList<TripItemResponse> tripItems = CommonUtils.jsonArrayToArrayList(value.body().getAsJsonArray("items"), TripItemResponse.class);
                                response.setItems(tripItems);
                                result.setValue(Resource.success(value.code(), response));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), e.getMessage(), null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    @Override
    public MutableLiveData<Resource> getUser(UserPatch u) {
        return null;
    }

    /**
     * Fetches the user's profile. Both OK and NotModified take the same path: the body is
     * converted into a UserProfile and posted as success with the status received. A caller can
     * use the code to see whether the server reported the profile as changed.
     */
    @Override
    public MutableLiveData<Resource> getUserProfile() {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.userProfileGet();
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CustomLog.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        // For any status outside 200 to 299, Retrofit leaves body() null, so
                        // whether NotModified produces a profile depends on how getObject handles
                        // a null body. A failure there becomes the fixed error text below.
                        if (value.code() == HttpStatus.OK.getCode() || value.code() == HttpStatus.NotModified.getCode()) {
                            try {
                                UserProfile profile = CommonUtils.getObject(value.body(), UserProfile.class);
                                result.setValue(Resource.success(value.code(), profile));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), "Could not convert provider object.", null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        CustomLog.d(TAG, "onError : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        CustomLog.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Fetches all of the user's subscriptions. On OK the body becomes a raw APIResponse, and its
     * items are not converted to Subscription objects here, unlike the SeeOther branch of
     * postSession. A conversion failure posts a fixed error text with the OK code.
     */
    @Override
    public MutableLiveData<Resource> getUserSubscriptions() {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.userAllSubscriptionsGet();
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CustomLog.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                APIResponse response = CommonUtils.getObject(value.body(), APIResponse.class);
                                result.setValue(Resource.success(value.code(), response));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), "Could not convert subscriptions.", null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        CustomLog.d(TAG, "onError : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        CustomLog.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Fetches one user vehicle by id. On OK the body is converted into a single Vehicle, the same
     * shape that getLookUpLicensePlate posts. Any conversion failure keeps the OK code and posts
     * the fixed provider message, without the exception detail.
     */
    @Override
    public MutableLiveData<Resource> getUserVehicleById(Integer userVehicleId) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getUserVehicleById(userVehicleId);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                Vehicle lookup = CommonUtils.getObject(value.body(), Vehicle.class);
                                result.setValue(Resource.success(value.code(), lookup));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), "Could not convert provider object.", null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete...");
                    }
                });
        return result;
    }

    /**
     * Fetches the user's vehicles, posts them as an APIResponse whose items are typed as Vehicle,
     * and caches them in SharedPreferenceUtil together with a fetch timestamp. Callers that read
     * "user_vehicles_list" directly depend on this method having run after the last change.
     */
    @Override
    public MutableLiveData<Resource> getUserVehicles() {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getUserVehicles();
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CustomLog.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                JsonObject timeFrame = new Gson().fromJson(value.body(), JsonObject.class);
                                APIResponse response = CommonUtils.getObject(timeFrame, APIResponse.class);
                                ArrayList<Vehicle> vehicles = CommonUtils.jsonArrayToArrayList(timeFrame.getAsJsonArray("items"), Vehicle.class);
                                response.setItems(vehicles);

                                // The typed list is serialized, not the raw items, so readers of
                                // "user_vehicles_list" can deserialize it straight back into
                                // Vehicle objects. Both preferences are written before success is
                                // posted. An observer that reacts to the success value by reading
                                // the cache therefore sees the new list.
                                SharedPreferenceUtil.putValue("user_vehicles_list", new Gson().toJson(vehicles));
                                SharedPreferenceUtil.putValue("user_vehicles_timestamp", System.currentTimeMillis());

                                //DO NOT REMOVE THIS
                                result.setValue(Resource.success(value.code(), response));
                                CustomLog.d("UserVehicles", "User vehicles list cached successfully");
                            } catch (Exception e) {
                                // Conversion and cache-writing failures share this path. They are
                                // logged under the "Session" tag, and a fixed error text is posted
                                // with the OK code. If the failure happens after the preferences
                                // were written, the cache keeps the new list even though an error
                                // is posted.
                                CustomLog.e("Session", e.getMessage());
                                result.setValue(Resource.error(value.code(), "Could not convert object.", null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete...");
                    }
                });
        return result;
    }

    /**
     * Fetches the vehicle classes offered for a supplierId. It works like getModalities: a Gson
     * round-trip gives a JsonObject, the wrapper fields come from it, and the items are replaced
     * with a list typed as VehicleClass. A failed conversion posts a fixed error text with the OK
     * code.
     */
    @Override
    public MutableLiveData<Resource> getVehicleClass(String supplierId) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.getVehicleClass(supplierId);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                JsonObject timeFrame = new Gson().fromJson(value.body(), JsonObject.class);
                                APIResponse response = CommonUtils.getObject(timeFrame, APIResponse.class);
                                ArrayList<VehicleClass> vehicleClasses = CommonUtils.jsonArrayToArrayList(timeFrame.getAsJsonArray("items"), VehicleClass.class);
                                response.setItems(vehicleClasses);
                                result.setValue(Resource.success(value.code(), response));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), "Could not convert provider object.", null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete...");
                    }
                });
        return result;
    }

    /**
     * Sends a TransactionUpdateDTO for one transaction. Only NoContent counts as success, with no
     * data, so the updated transaction is not returned. A caller that needs the new state has to
     * fetch it again, for example with getTransactionById.
     */
    @Override
    public MutableLiveData<Resource> patchTransactions(String transactionId, TransactionUpdateDTO dto) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> putVehicleClassIntoVehicle = apiService.patchTransactions(transactionId, dto);
        putVehicleClassIntoVehicle.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.NoContent.getCode()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete...");
                    }
                });
        return result;
    }

    /**
     * Sends a partial trip update. The body is built by hand instead of being handed to the
     * service as an object. That lets it carry an explicit null for vehicle_id, which the default
     * serialization would leave out. Success is NoContent, with no data.
     */
    @Override
    public MutableLiveData<Resource> patchTrip(long previewTripId, TripUpdate patch) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        try {
            // Gson leaves null fields out of its output by default. The patch is therefore
            // serialized first and then reopened as an org.json JSONObject, where an explicit null
            // can still be added before the request is built.
            Gson gson = new Gson();
            String jsonVariable = gson.toJson(patch);
            JSONObject jsonObject = new JSONObject(jsonVariable);
            if (patch.getVehicleClassId() != null) {
                // vehicle_id is set to JSON null only when a positive vehicle class id is given
                // without a real vehicle id. Example: class 3 with vehicle null or 0 sends
                // "vehicle_id": null. Class 3 with vehicle 5 sends the patch unchanged, and so
                // does class 0 or a null class.
                if (patch.getVehicleClassId() > 0 && (patch.getVehicleId() == null || patch.getVehicleId() == 0))
                    jsonObject.put("vehicle_id", JSONObject.NULL);
            }

            MediaType mediaType = MediaType.parse("application/json");
            // The text is wrapped in a raw RequestBody with an application/json media type. This
            // way the converter does not serialize the body again, and the explicit null written
            // above reaches the server.
            RequestBody reqBody = RequestBody.create(jsonObject.toString(), mediaType);

            Observable<Response<JsonObject>> api = apiService.patchTrip(previewTripId, reqBody);
            api.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<JsonObject>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.d(TAG, "onSubscribe...");
                        }

                        @Override
                        public void onNext(Response<JsonObject> value) {
                            if (value.code() == HttpStatus.NoContent.getCode()) {
                                result.setValue(Resource.success(value.code(), null));
                            } else {
                                result.setValue(getDetailFromJsonBody(value));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                            Log.d(TAG, "onError : " + e.getMessage(), e);
                        }

                        @Override
                        public void onComplete() {
                            Log.d(TAG, "onComplete...");
                        }
                    });
        } catch (JSONException e) {
            // A JSONException can only come from building the body, before any request is made. It
            // is rethrown unchecked, so the caller gets an exception from patchTrip instead of a
            // LiveData, and no network call happens.
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Sends a UserPatch to the profile endpoint. Only NoContent is success, with no data, and the
     * status is also logged through CustomLog. A caller that needs the updated profile has to call
     * getUserProfile afterwards.
     */
    @Override
    public MutableLiveData<Resource> patchUserProfile(UserPatch u) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.userProfilePatch(u);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CustomLog.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.NoContent.getCode()) {
                            CustomLog.d(TAG, String.valueOf(value.code()));
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        CustomLog.d(TAG, "onError : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        CustomLog.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Creates an address. Success is the Created status, with no data. The response body and
     * headers are not read, so the new address's id is not passed back. A caller that needs it has
     * to reload the list, for example with getCommuteAddresses.
     */
    @Override
    public MutableLiveData<Resource> postAddress(AddressUpdateRequest address) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.postAddress(address);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.Created.getCode()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete...");
                    }
                });
        return result;
    }

    /**
     * Asks the server to send a reset email to the given address. Success is the Accepted status,
     * with no data. Unlike postVerifyEmail, it records no timestamp, so nothing here limits how
     * often it can be called.
     */
    @Override
    public MutableLiveData<Resource> postResetEmail(Email email) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.authResetEmailPost(email);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CustomLog.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.Accepted.getCode()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        CustomLog.d(TAG, "onError : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        CustomLog.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Opens a session. Two statuses count as success. For Created, the body is converted into an
     * APIResponse and posted as it is. For SeeOther, the payload is read as an APIResponse whose
     * items are typed as Subscription. Both post success with their own code, so callers branch on
     * the code to know which shape they got.
     */
    @Override
    public MutableLiveData<Resource> postSession() {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.authSessionPost();
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CustomLog.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.Created.getCode() || value.code() == HttpStatus.SeeOther.getCode()) {
                            try {
                                APIResponse session;
                                if (value.code() == HttpStatus.Created.getCode()) {
                                    session = CommonUtils.getObject(value.body(), APIResponse.class);
                                    result.setValue(Resource.success(value.code(), session));
                                } else if (value.code() == HttpStatus.SeeOther.getCode()) {
                                    // For a status outside 200 to 299, Retrofit leaves body() null
                                    // and puts the payload in errorBody(), so this branch reads it
                                    // from there. string() consumes the error body, so it can be
                                    // read only once per response.
                                    JsonObject timeFrame = new Gson().fromJson(value.errorBody().string(), JsonObject.class);
                                    session = CommonUtils.getObject(timeFrame, APIResponse.class);
                                    // The items are replaced with a list typed as Subscription, so
                                    // observers of a SeeOther result can cast each item directly.
                                    // In the Created branch above, the items are left untyped.
                                    ArrayList<Subscription> subscriptions = CommonUtils.jsonArrayToArrayList(timeFrame.getAsJsonArray("items"), Subscription.class);
                                    session.setItems(subscriptions);
                                    result.setValue(Resource.success(value.code(), session));
                                }
                            } catch (Exception e) {
                                // Parse failures in either branch are logged under the "Session"
                                // tag and posted with the status actually received and a fixed
                                // message. The exception detail therefore appears only in the log.
                                CustomLog.e("Session", e.getMessage());
                                result.setValue(Resource.error(value.code(), "Could not convert object.", null));
                            }

                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        CustomLog.d(TAG, "onError : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        CustomLog.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Creates a trip. On the Created status the body is converted into a TripItemResponse and
     * posted as success, so the caller gets the server's copy of the new trip, including any
     * fields the server fills in. Other statuses go through getDetailFromJsonBody.
     */
    @Override
    public MutableLiveData<Resource> postTrip(Trip trip) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.postTrip(trip);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.Created.getCode()) {
                            Log.d(TAG, String.valueOf(value.code()));
                            TripItemResponse response = CommonUtils.getObject(value.body(), TripItemResponse.class);
                            result.setValue(Resource.success(value.code(), response));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete...");
                    }
                });
        return result;
    }

    /**
     * Posts a new subscription. Any affiliate data saved in preferences is attached to the request
     * first. Created, SeeOther and OK are all accepted. When the body yields no Subscription, the
     * method falls back to loading the subscription from the Location header, filling the same
     * LiveData.
     */
    @Override
    public MutableLiveData<Resource> postUserSubscription(UserSubscribe subscription) {
        // An empty default means a missing preference and a stored empty string are treated alike:
        // no affiliate data is attached to the subscription.
        String affiliate = SharedPreferenceUtil.getString("affiliate_data", "");

        if (!affiliate.isEmpty()) {
            try {
                Gson gson = new Gson();
                // The stored string must be a JSON object whose values are all strings. Example:
                // {"k":"v"} becomes a Map with k mapped to v, and that map replaces the
                // subscription's affiliate data.
                Map<String, String> retMap = gson.fromJson(affiliate, new TypeToken<Map<String, String>>() {
                }.getType());
                subscription.setAffiliateData(retMap);
            } catch (Exception e) {
                CustomLog.e("JSON conversion", e.getMessage());
            }
        }

        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.userSubscriptionPost(subscription);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CustomLog.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        // The Location header is read before the status check, so both the success
                        // path and the catch below can fall back to it.
                        String location = value.headers().get("Location");
                        if (value.code() == HttpStatus.Created.getCode() || value.code() == HttpStatus.SeeOther.getCode() || value.code() == HttpStatus.OK.getCode()) {
                            try {
                                Subscription _subscription = CommonUtils.getObject(value.body(), Subscription.class);
                                // If getObject yields no object, for example because the body is
                                // empty, and the reply names a Location, the subscription is
                                // fetched from there. Without a Location, success is posted with
                                // null data.
                                if (_subscription == null) {
                                    if (location != null) {
                                        // The same LiveData is passed on, and nothing is set here.
                                        // fetchSubscriptionFromLocation posts the final value
                                        // later, when its own request completes.
                                        fetchSubscriptionFromLocation(location, result);
                                    } else
                                        result.setValue(Resource.success(value.code(), _subscription));
                                } else
                                    result.setValue(Resource.success(value.code(), _subscription));
                            } catch (Exception e) {
                                CustomLog.e("post_subscription", e.getMessage());
                                // A conversion exception gets the same fallback: with a Location
                                // header, the subscription is loaded from it. Without one, an
                                // error with the received status code is posted.
                                if (location != null) {
                                    fetchSubscriptionFromLocation(location, result);
                                } else
                                    result.setValue(Resource.error(value.code(), "Could not convert subscription.", null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        CustomLog.d(TAG, "onError : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        CustomLog.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * This variant of postUserSubscription attaches affiliate data the same way. It accepts only
     * Created and SeeOther, so an OK reply goes to getDetailFromJsonBody. It also has no Location
     * fallback: a body that cannot be converted always ends in an error.
     */
    @Override
    public MutableLiveData<Resource> postUserSubscriptionQonversion(UserQonversionSubscribe subscription) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        String affiliate = SharedPreferenceUtil.getString("affiliate_data", "");

        if (!affiliate.isEmpty()) {
            try {
                Gson gson = new Gson();
                Map<String, String> retMap = gson.fromJson(affiliate, new TypeToken<Map<String, String>>() {
                }.getType());
                subscription.setAffiliateData(retMap);
            } catch (Exception e) {
                CustomLog.e("JSON conversion", e.getMessage());
            }
        }
        Observable<Response<JsonObject>> api = apiService.userSubscriptionPostQonversion(subscription);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CustomLog.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.Created.getCode() || value.code() == HttpStatus.SeeOther.getCode()) {
                            try {
                                Subscription _subscription = CommonUtils.getObject(value.body(), Subscription.class);
                                result.setValue(Resource.success(value.code(), _subscription));

                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), "Could not convert subscription.", null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        CustomLog.d(TAG, "onError : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        CustomLog.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Asks the server to send a verification email. On Accepted, the send time is recorded in
     * seconds through CommonUtils.setVerifyEmailSent before success is posted, so code that checks
     * the last send time sees it by the time observers run.
     */
    @Override
    public MutableLiveData<Resource> postVerifyEmail(Email email) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.authVerifyEmailPost(email);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        CustomLog.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.Accepted.getCode()) {
                            // Milliseconds are turned into whole seconds by integer division,
                            // which drops the remainder. Example: 12,345,678 ms gives 12,345.
                            // Readers of this value must compare it in seconds.
                            CommonUtils.setVerifyEmailSent(Calendar.getInstance().getTimeInMillis() / 1000);

                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        CustomLog.d(TAG, "onError : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        CustomLog.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    @Override
    public MutableLiveData<Resource> putUserProfile(UserPatch u) {
        return null;
    }

    /**
     * Creates the return trip for a trip id, passing the ReturnTripRequest as it is. On the OK
     * status the body becomes a raw APIResponse with untyped items. A conversion exception keeps
     * the OK code together with the exception message.
     */
    @Override
    public MutableLiveData<Resource> returnTrip(int tripId, ReturnTripRequest passengers) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.returnTrip(tripId, passengers);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                APIResponse trips = CommonUtils.getObject(value.body(), APIResponse.class);
                                result.setValue(Resource.success(value.code(), trips));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), e.getMessage(), null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Stores a CompleteDay for the given date string, which is passed through unparsed. Success is
     * the NoContent status, with no data. A caller that needs the stored list reloads it through
     * getCompletedDay.
     */
    @Override
    public MutableLiveData<Resource> setCompletedDay(String date, CompleteDay completeDay) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.setCompletedDAy(date, completeDay);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull Response<JsonObject> value) {
                        if (value.code() == HttpStatus.NoContent.getCode()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Adds a vehicle for the user. The country of the passed vehicle is changed to "nl" before it
     * is sent. That change overwrites any country the caller set and stays on the caller's object
     * after the call. On Created, the body is converted into the stored Vehicle.
     */
    @Override
    public MutableLiveData<Resource> setUserVehicles(Vehicle vehicle) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        vehicle.setCountry("nl");
        Observable<Response<JsonObject>> api = apiService.setUserVehicles(vehicle);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull Response<JsonObject> value) {
                        if (value.code() == HttpStatus.Created.getCode()) {
                            try {
                                Vehicle lookup = CommonUtils.getObject(value.body(), Vehicle.class);
                                result.setValue(Resource.success(value.code(), lookup));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), "Could not convert provider object.", null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete...");
                    }
                });
        return result;
    }

    @Override
    public MutableLiveData<Resource> setUserVehiclesOrder(Map<String, Integer> map) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.setUserVehiclesOrder(map);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull Response<JsonObject> value) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete...");
                    }
                });
        return result;
    }

    /**
     * Submits expenses for the given id. On OK the body becomes a raw APIResponse. A conversion
     * failure keeps the OK code and posts the exception's message, so callers see the parse
     * problem rather than a fixed text.
     */
    @Override
    public MutableLiveData<Resource> submitExpenses(int id, SubmitExpensesRequest submitExpenses) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.submitExpenses(id, submitExpenses);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.code() == HttpStatus.OK.getCode()) {
                            try {
                                APIResponse response = CommonUtils.getObject(value.body(), APIResponse.class);
                                result.setValue(Resource.success(value.code(), response));
                            } catch (Exception e) {
                                result.setValue(Resource.error(value.code(), e.getMessage(), null));
                            }
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    /**
     * Updates an existing user vehicle by id. Success is the NoContent status, with no data. The
     * Vehicle is sent as it is; unlike setUserVehicles, its country is not overwritten. The cached
     * "user_vehicles_list" is not refreshed here, so it changes only when getUserVehicles runs
     * again.
     */
    @Override
    public MutableLiveData<Resource> updateUserVehicle(int userVehicleId, Vehicle vehicle) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.UpdateUserVehicle(userVehicleId, vehicle);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(@NonNull Response<JsonObject> value) {
                        if (value.code() == HttpStatus.NoContent.getCode()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete...");
                    }
                });
        return result;
    }

    /**
     * Updates the WFO entry for a date. Unlike most methods here, any status from 200 to 299
     * counts as success, through Response.isSuccessful(). Example: a 200 or a 204 reply both post
     * success with that code and no data, while a 404 goes to getDetailFromJsonBody.
     */
    @Override
    public MutableLiveData<Resource> updateWFO(String date, WFORequest wfoRequest) {
        MutableLiveData<Resource> result = new MutableLiveData<>();
        Observable<Response<JsonObject>> api = apiService.updateWFO(date, wfoRequest);
        api.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe...");
                    }

                    @Override
                    public void onNext(Response<JsonObject> value) {
                        if (value.isSuccessful()) {
                            result.setValue(Resource.success(value.code(), null));
                        } else {
                            result.setValue(getDetailFromJsonBody(value));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                        Log.d(TAG, "onError : " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onCompleted...");
                    }
                });
        return result;
    }

    //requests helpers
    private void fetchSubscriptionFromLocation(String location, MutableLiveData<Resource> result) {
        // Loads a subscription from the address given in a Location header and posts the outcome
        // into the LiveData passed in by postUserSubscription. The caller's observer therefore
        // sees a single value, coming from this second request instead of the first.
        Observable<Response<JsonObject>> api = apiService.getObjectFromLocation(location);
        // Unlike the public methods, this request runs on Schedulers.io(). The result is still
        // delivered on the main thread, so setValue stays legal.
        api.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull Response<JsonObject> value) {
                // The reply must have a status from 200 to 299 and a non-null body. Otherwise an
                // error with that status and a fixed text is posted. Example: a 404 gives an error
                // with code 404, and so does a 204 whose body is null.
                if (value.isSuccessful() && value.body() != null)
                    try {
                        Subscription _subscription = CommonUtils.getObject(value.body(), Subscription.class);
                        result.setValue(Resource.success(value.code(), _subscription));
                    } catch (Exception e) {
                        // A body that is present but cannot be converted posts an error with the
                        // received status. The exception detail is not logged here.
                        result.setValue(Resource.error(value.code(), "Could not convert subscription.", null));
                    }


                else result.setValue(Resource.error(value.code(), "Failed to fetch subscription.", null));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A transport failure on this second request is posted with the Unknown code, just
                // like in the public methods.
                result.setValue(Resource.error(HttpStatus.Unknown.getCode(), e.getMessage(), null));
                CustomLog.d(TAG, "onError : " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Turns a reply that a method did not treat as success into an error Resource. When the reply
     * carries a problem+json error body, its detail text becomes the message and the parsed
     * ProblemDetail becomes the data. Otherwise the message is a generic text containing the
     * status code.
     */
    private Resource getDetailFromJsonBody(Response<JsonObject> value) {
        // The header value must equal "application/problem+json" exactly. Example: a value with a
        // charset parameter appended does not match and falls to "Unknown error". The error body
        // must also be non-null, and Retrofit gives none for 2xx replies, so an unexpected 2xx
        // always takes the generic branch.
        if (((value.headers().get("content-type") != null && value.headers().get("content-type").equals("application/problem+json"))
                || (value.headers().get("Content-Type") != null && value.headers().get("Content-Type").equals("application/problem+json"))) && value.errorBody() != null) {
            try {
                // string() reads and consumes the error body. No caller of this helper reads it
                // first, so the full content is available here.
                String json = value.errorBody().string();
                Gson gson = new Gson();
                JsonObject elem = gson.fromJson(json, JsonObject.class);
                ProblemDetail problem = CommonUtils.getObject(elem, ProblemDetail.class);
                // The detail text becomes the Resource message shown to callers, and the whole
                // ProblemDetail is kept as data so they can read its other fields.
                return Resource.error(value.code(), problem.getDetail(), problem);
            } catch (Exception e) {
                CustomLog.e("getDetail", e.getMessage());
                // Unreadable or malformed problem bodies are logged under "getDetail". The caller
                // gets a message with the status code. Example: a 422 reply whose body cannot be
                // parsed yields "Conversion error (422).".
                return Resource.error(value.code(), "Conversion error (" + value.code() + ").", null);
            }
        } else {
            // Every other non-success reply gets a message built only from the status code.
            // Example: a 500 with a plain JSON body yields "Unknown error (500)." and no data.
            return Resource.error(value.code(), "Unknown error (" + value.code() + ").", null);
        }
    }

}
