/*
 * Holds a chat user's name, email and phone as a mutable record. It starts empty and is filled
 * through the setters or by Gson, and toString prints all three values.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ChatUserDetails {
    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    public ChatUserDetails() {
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

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as the word null inside
        // them, for example name='null', so null and the text "null" look alike.
        return "ChatUserDetails{" +
                "name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
