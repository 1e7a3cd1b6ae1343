/*
 * A Gson body that holds one address under the key email; the constructor is the only way to set
 * it.
 */
package com.dorvivia.fynch.data.model.api.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the email verify and reset calls.
 */
public class Email {
    @SerializedName("email")
    @Expose
    private String email;

    public Email(String email) {
        this.email = email;
    }
}
