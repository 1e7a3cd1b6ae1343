/*
 * Request body that sets the work-from-home flag for one date. Because the flag is a primitive, it
 * is always sent, as false if it was never set.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditWFHRequest {

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("wfh")
    @Expose
    private boolean wfh;

    public String getDate() {
        return date;
    }

    public boolean getWFH() {

        return wfh;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWFH(boolean wfh) {
        this.wfh = wfh;
    }

}
