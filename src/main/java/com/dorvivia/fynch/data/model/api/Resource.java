/*
 * Wraps an integer status with an optional payload and message, built only through the error and
 * success factories because the constructor is private. getProblemDetail turns any instance into a
 * ProblemDetail: it passes through a payload that already is one, and otherwise builds a generic
 * one from the status and string resources.
 */
package com.dorvivia.fynch.data.model.api;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;
import com.dorvivia.fynch.data.model.api.DTO.ProblemDetail;

/**
 * A generic class that holds a value with its status code and an optional message.
 */
public class Resource<T> {

    @NonNull public final int status;

    @Nullable public final T data;

    @Nullable
    public final String message;

    private Resource(@NonNull int status, @Nullable T data,
                     @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /**
     * Unlike success, error lets data be null and stores msg as the message.
     */
    public static <T> Resource<T> error(@NonNull int status, String msg, @Nullable T data) {
        return new Resource<>(status, data, msg);
    }

    public static <T> Resource<T> success(@NonNull int status, @NonNull T data) {
        return new Resource<>(status, data, null);
    }

    /**
     * Example: status 404 with a String payload yields a new ProblemDetail with status 404, whose
     * title is the title resource formatted with 404 as its only argument.
     */
    public ProblemDetail getProblemDetail(Context context) {
        if (this.data != null &&
            this.data instanceof ProblemDetail) {

            return (ProblemDetail) this.data;
        } else {
            // Unknown problem for this status when the data holds no ProblemDetail
            Resources resources = context.getResources();
            String title = String.format(
                    resources.getString(R.string.problem_detail_unknown_title),
                    this.status);
            String detail = String.format(
                    resources.getString(R.string.problem_detail_unknown_desc));

            ProblemDetail problemDetail = new ProblemDetail();
            problemDetail.setStatus(this.status);
            problemDetail.setTitle(title);
            problemDetail.setDetail(detail);

            return problemDetail;
        }
    }
}
