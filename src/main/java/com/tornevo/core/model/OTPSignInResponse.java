/*
 * Reply to an OTP sign-in: a status code, a message and a single SignUpModel object under data,
 * not an array. Fields absent from the JSON stay null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class OTPSignInResponse {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private SignUpModel data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public SignUpModel getData() {
        return this.data;
    }
}
