/*
 * Gson fills this holder with a home address, a list of office addresses and a station address,
 * read from the keys home_address, office_addresses and station_address. Each field stays null
 * when its key is absent.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressResponse {

    @SerializedName("home_address")
    @Expose
    private Address homeAddress;

    @SerializedName("office_addresses")
    @Expose
    private List<Address> officeAddresses;

    @SerializedName("station_address")
    @Expose
    private Address stationAddress;

    public Address getHomeAddress() {
        return homeAddress;
    }

    /**
     * Returns null, not an empty list, when the response had no office_addresses.
     */
    public List<Address> getOfficeAddresses() {
        return officeAddresses;
    }

    public Address getStationAddress() {
        return stationAddress;
    }

    public void setHomeAddress(Address homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setOfficeAddresses(List<Address> officeAddresses) {
        this.officeAddresses = officeAddresses;
    }

    public void setStationAddress(Address stationAddress) {
        this.stationAddress = stationAddress;
    }
}
