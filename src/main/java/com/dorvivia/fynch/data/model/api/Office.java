/*
 * A plain office record with public string fields for an id and address parts, used inside
 * CommuteDistance and CommuteDistanceResponseTwo. It has no annotations. Id has a getter but no
 * setter, so it is set by direct field access or by reflection.
 */
package com.dorvivia.fynch.data.model.api;

public class Office {

    public String Id;
    public String StreetName;
    public String StreetNumber;
    public String City;
    public String PostalCode;

    public String getCity() {
        return City;
    }

    public String getId() {
        return Id;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public String getStreetName() {
        return StreetName;
    }

    public String getStreetNumber() {
        return StreetNumber;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }

    public void setStreetNumber(String streetNumber) {
        StreetNumber = streetNumber;
    }
}
