/*
 * One error detail with a location path, a message and a type, read from the keys loc, msg and
 * type. T sets the element type of the path list, for example String or Object.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Detail<T> {

    @SerializedName("loc")
    @Expose
    private List<T> location;

    @SerializedName("msg")
    @Expose
    private String message;

    @SerializedName("type")
    @Expose
    private String type;

    public List<T> getLocation() {
        return location;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setLocation(List<T> location) {
        this.location = location;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

}
