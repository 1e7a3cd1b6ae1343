/*
 * Pairs a modality id with either a server-supplied name or an Android string-resource id,
 * depending on which constructor built it, and turns the resource id into display text on request.
 */
package com.dorvivia.fynch.data.model.api.vehicle;

import android.content.res.Resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modality {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    private Integer nameId;

    public Modality() {
    }

    public Modality(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Modality(Integer id, int nameId) {
        this.id = id;
        this.nameId = nameId;
    }

    public Integer getId() {
        return id;
    }

    public String getLocalizedName(Resources resources) {
        // Resource id 0 yields the literal "Invalid". A null nameId, as left by the other
        // constructors, throws NullPointerException when it is unboxed for the comparison.
        return nameId == 0 ? "Invalid" : resources.getString(nameId);
    }

    public String getName() {
        return name;
    }

    public Integer getNameId() {
        return nameId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameId(Integer nameId) {
        this.nameId = nameId;
    }
}
