/*
 * User profile record with id, username, name, email and phone. Unlike the other models here it
 * has setters, so code can fill it field by field as well as Gson, and it stays mutable
 * afterwards.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class UserDetailModel {
    @SerializedName("user_id")
    private String userId;

    @SerializedName("username")
    private String username;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    /**
     * The explicit no-argument constructor lets Gson and callers create an empty instance whose
     * fields start as null.
     */
    public UserDetailModel() {
    }

    public String getUserId() {
        return this.userId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
