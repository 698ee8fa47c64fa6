/*
 * Holds a user's id, name, email, phone and refer credits as Gson reads them from snake_case keys,
 * all as strings behind read-only getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class GeneralModel {
    @SerializedName("user_id")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    /**
     * Kept as a string, so any arithmetic on the credits needs parsing first.
     */
    @SerializedName("refer_credits")
    private String referCredits;

    public String getUserId() {
        return this.userId;
    }

    public String getName() {
        return this.name;
    }

    public String getEmail() {
        return this.email;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getReferCredits() {
        return this.referCredits;
    }
}
