/*
 * Wraps a list of PlateNumberVerification entries. Unlike most sibling models, this class carries
 * no serialization annotations.
 */
package com.dorvivia.fynch.data.model.api;

import java.util.List;

public class LicensePlateNumberResponse {
    private List<PlateNumberVerification> plateNumberVerificationList;

    public List<PlateNumberVerification> getPlateNumberVerificationList() {
        return plateNumberVerificationList;
    }

    public void setPlateNumberVerificationList(List<PlateNumberVerification> plateNumberVerificationList) {
        this.plateNumberVerificationList = plateNumberVerificationList;
    }
}
