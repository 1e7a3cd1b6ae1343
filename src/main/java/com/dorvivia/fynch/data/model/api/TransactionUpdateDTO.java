/*
 * Holds the single objective string sent for a transaction, which is set and read through the
 * accessor pair; the body carries no other field.
 */
package com.dorvivia.fynch.data.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of PATCH /user/transactions/nsbc/{id}. Kotlin callers write it as the objective property,
 * which needs the getter as well.
 */
public class TransactionUpdateDTO {
    @SerializedName("objective")
    @Expose
    private String objective;

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }
}
