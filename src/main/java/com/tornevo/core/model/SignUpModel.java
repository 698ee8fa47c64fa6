/*
 * Holds the user data that comes back with a sign-up: a token, user id, username, name, email,
 * phone and state. Every field is a String that Gson fills from the key in its annotation, and
 * each stays null when its key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SignUpModel {
    /**
     * The token is kept exactly as received, with no parsing or checks.
     */
    @SerializedName("token")
    private String token;

    /**
     * The key here is "userid" with no underscore, unlike the "user_id" key used by the request
     * models, and Gson matches key names exactly.
     */
    @SerializedName("userid")
    private String userid;

    @SerializedName("username")
    private String username;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("state")
    private String state;

    public String getToken() {
        return this.token;
    }

    public String getUserid() {
        return this.userid;
    }

    public String getUsername() {
        return this.username;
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

    public String getState() {
        return this.state;
    }
}
