/*
 * User profile fields returned with the dashboard, mapped by Gson from snake_case keys.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardUser {

    @SerializedName("first_name")
    @Expose
    private String firstname;

    @SerializedName("last_name")
    @Expose
    private String lastname;

    @SerializedName("profile_pic_url")
    @Expose
    private String profilepicurl;

    /**
     * Defaults to 0 when group_id is absent. Because the type is boxed, an explicit JSON null sets
     * it to null, so getGroupID can still return null.
     */
    @SerializedName("group_id")
    @Expose
    private Integer groupID = 0;

    @SerializedName("license_code")
    @Expose
    private String licenseCode;

    public String getFirstname() {
        return firstname;
    }

    public Integer getGroupID() {
        return groupID;
    }

    public String getLastname() {
        return lastname;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    /**
     * The accessors use URL casing while the field is all lowercase; the JSON key is
     * profile_pic_url.
     */
    public String getProfilePicURL() {
        return profilepicurl;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public void setProfilePicURL(String profilepicurl) {
        this.profilepicurl = profilepicurl;
    }
}
