/*
 * Builds an outgoing form from four values given to the constructor, and Gson writes them under
 * user_id, name, phone and message. There are no setters, so the values are fixed once the object
 * is built. With Gson's default settings a null field is left out of the JSON instead of being
 * written as null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class RequestFormPostModel {
    @SerializedName("user_id")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;

    @SerializedName("message")
    private String message;

    public String getUserId() {
        return this.userId;
    }

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Arguments go in the order userId, name, phone, message; all four are Strings, so the
     * compiler cannot catch two swapped arguments.
     */
    public RequestFormPostModel(String userId, String name, String phone, String message) {
        this.userId = userId;
        this.name = name;
        this.phone = phone;
        this.message = message;
    }
}
