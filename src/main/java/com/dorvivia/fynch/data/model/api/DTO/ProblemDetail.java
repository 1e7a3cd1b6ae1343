/*
 * Holds an error body's title, status and detail, which Gson reads by key. The no-argument
 * constructor lets Gson create the object before it fills the fields.
 */
package com.dorvivia.fynch.data.model.api.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * RFC 7807 problem body (application/problem+json) of the gateway API.
 */
public class ProblemDetail {
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * status is a primitive, so it reads 0 when the key is absent.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("detail")
    @Expose
    private String detail;

    public ProblemDetail() {
    }

    /**
     * The arguments come in the order detail, status, title, which differs from the order of the
     * fields.
     */
    public ProblemDetail(String detail, int status, String title) {
        this.detail = detail;
        this.status = status;
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
