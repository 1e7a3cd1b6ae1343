/*
 * Tracks one load operation as a mutable status plus either a result or a Throwable, starting at
 * CREATED. Each transition method sets fields on this same instance and returns it, so calls can
 * be chained.
 */
package com.dorvivia.fynch.data.model.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StateData <T> {
    @NonNull
    private DataStatus status;

    public enum DataStatus {CREATED, SUCCESS, ERROR, LOADING, COMPLETE}  // static enum

    @Nullable
    private T data;
    @Nullable
    private Throwable error;

    public StateData() {
        this.status = DataStatus.CREATED;
        this.data = null;
        this.error = null;
    }

    /**
     * Only the status changes here; data and error keep whatever they held, which is null on a
     * fresh instance.
     */
    public StateData<T> complete() {
        status = DataStatus.COMPLETE;
        return this;
    }

    public StateData<T> error(@NonNull Throwable error) {
        status = DataStatus.ERROR;
        data = null;
        this.error = error;
        return this;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    @NonNull
    public DataStatus getStatus() {
        return status;
    }

    public StateData<T> loading() {
        status = DataStatus.LOADING;
        data = null;
        error = null;
        return this;
    }

    public StateData<T> success(@NonNull T data) {
        status = DataStatus.SUCCESS;
        this.data = data;
        error = null;
        return this;
    }
}
