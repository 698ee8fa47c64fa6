package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps a sign-up result under "error" rather than "status", together with a message and one
 * SignUpModel; error is null when its key is missing.
 */
public class SignUpResponse {
    @SerializedName("error")
    private Integer error;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private SignUpModel data;

    public Integer getError() {
        return this.error;
    }

    public String getMessage() {
        return this.message;
    }

    public SignUpModel getData() {
        return this.data;
    }
}
