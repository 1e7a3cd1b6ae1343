/*
 * A generic response envelope with a message, a numeric status, a status type, a payload of type T
 * under responseData, and an optional ApiError list. Gson can build T only when given the full
 * parameterized type, for example through a TypeToken. With a raw DataWrapper, the payload arrives
 * as a map or list.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataWrapper<T> {

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * statusCode is boxed, so a missing status reads as null rather than 0.
     */
    @SerializedName("status")
    @Expose
    private Integer statusCode;

    @SerializedName("statusType")
    @Expose
    private String statusType;

    @SerializedName("responseData")
    @Expose
    private T data;
    
    /**
     * A response without error leaves this null, not an empty list.
     */
    @SerializedName("error")
    @Expose
    private List<ApiError> error = null;

    public T getData() {
        return data;
    }

    public List<ApiError> getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setError(List<ApiError> error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }
}
