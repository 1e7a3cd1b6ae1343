/*
 * Holds a user's profile, settings and session data as mapped by Gson from JSON keys written
 * mostly in PascalCase, with only getters and setters. Every field is a reference type, so any key
 * absent from the JSON leaves its field null. securityToken is read as a nested SecurityToken
 * object rather than a string.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {
    @Expose
    @SerializedName("EmailID")
    private String emailID;
    @Expose
    @SerializedName("UserID")
    private String userID;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastName")
    private String lastName;

    @Expose
    @SerializedName("EmployerName")
    private String employerName;

    /**
     * The JSON key ExpenseReport maps to a field named ExpenseReportType; Gson goes by the
     * annotation, so renaming the field or getter does not change the key.
     */
    @Expose
    @SerializedName("ExpenseReport")
    private String ExpenseReportType;


    /**
     * Several fields start with a capital letter; their setters assign without this because the
     * lowercase parameter name does not shadow the field.
     */
    @Expose
    @SerializedName("FuelType")
    private String FuelType;


    @Expose
    @SerializedName("LicensePlateNumber")
    private String LicensePlateNumber;

    /**
     * The three URL fields are plain strings; nothing here checks that they parse as URLs.
     */
    @Expose
    @SerializedName("PrivacyPolicyURL")
    private String privacyPolicyUrl;

    /**
     * Read as a Double here, so fractional values survive; PlateNumberVerificationResponse maps
     * the same key to an Integer.
     */
    @Expose
    @SerializedName("CO2EmissionsFactor")
    private Double CO2EmissionsFactor;


    @Expose
    @SerializedName("TermsAndConditionsURL")
    private String termsAndConditionUrl;

    @Expose
    @SerializedName("TermsOfUseURL")
    private String termsOfUseUrl;

    /**
     * Gson fills this from a nested JSON object by mapping it onto SecurityToken.
     */
    @Expose
    @SerializedName("SecurityToken")
    private SecurityToken securityToken;

    @Expose
    @SerializedName("OtpCode")
    private String OtpCode;

    @Expose
    @SerializedName("ProfilePic")
    private String profilePic;

    /**
     * Boxed Integer, so a missing GroupID is null rather than 0.
     */
    @Expose
    @SerializedName("GroupID")
    private Integer GroupID;

    /**
     * A missing key leaves this Boolean null, and unboxing it into a boolean without a check
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("ViewCommuteDistance")
    private Boolean ViewCommuteDistance;

    @Expose
    @SerializedName("onboardingDone")
    private Boolean isOnBoardingDone;

    public Double getCO2EmissionsFactor() {
        return CO2EmissionsFactor;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getEmployerName() {
        return employerName;
    }

    public String getExpenseReportType() {
        return ExpenseReportType;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFuelType() {
        return FuelType;
    }

    public Integer getGroupID() {
        return GroupID;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLicensePlateNumber() {
        return LicensePlateNumber;
    }

    /**
     * Returns null, not false, when onboardingDone was absent from the JSON.
     */
    public Boolean getOnBoardingDone() {
        return isOnBoardingDone;
    }

    public String getOtpCode() {
        return OtpCode;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public SecurityToken getSecurityToken() {
        return securityToken;
    }

    public String getTermsAndConditionUrl() {
        return termsAndConditionUrl;
    }

    public String getTermsOfUseUrl() {
        return termsOfUseUrl;
    }

    public String getUserID() {
        return userID;
    }

    public Boolean getViewCommuteDistance() {
        return ViewCommuteDistance;
    }

    public void setCO2EmissionsFactor(Double CO2EmissionsFactor) {
        this.CO2EmissionsFactor = CO2EmissionsFactor;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public void setExpenseReportType(String expenseReportType) {
        ExpenseReportType = expenseReportType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFuelType(String fuelType) {
        FuelType = fuelType;
    }

    public void setGroupID(Integer groupID) {
        GroupID = groupID;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        LicensePlateNumber = licensePlateNumber;
    }

    public void setOnBoardingDone(Boolean onBoardingDone) {
        isOnBoardingDone = onBoardingDone;
    }

    public void setOtpCode(String otpCode) {
        OtpCode = otpCode;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setSecurityToken(SecurityToken securityToken) {
        this.securityToken = securityToken;
    }

    public void setTermsAndConditionUrl(String termsAndConditionUrl) {
        this.termsAndConditionUrl = termsAndConditionUrl;
    }

    public void setTermsOfUseUrl(String termsOfUseUrl) {
        this.termsOfUseUrl = termsOfUseUrl;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setViewCommuteDistance(Boolean viewCommuteDistance) {
        ViewCommuteDistance = viewCommuteDistance;
    }
}
