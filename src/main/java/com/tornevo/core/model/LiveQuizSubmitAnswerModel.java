/*
 * A request body describing the user who answers: id, username, name, email, mobile and a long
 * time. The constructor fixes all of them, and none has a setter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class LiveQuizSubmitAnswerModel {
    @SerializedName("user_id")
    private String userId;

    @SerializedName("username")
    private String username;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    /**
     * A primitive, so Gson always writes a time key, even when the value is 0.
     */
    @SerializedName("time")
    private long time;

    /**
     * Argument order matters: userId, username, name, email, mobile. Swapping two of these strings
     * still compiles but sends the values under the wrong keys.
     */
    public LiveQuizSubmitAnswerModel(String userId, String username, String name, String email, String mobile, long time) {
        this.userId = userId;
        this.username = username;
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.time = time;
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

    public String getMobile() {
        return this.mobile;
    }

    public long getTime() {
        return this.time;
    }

    /**
     * The debug text includes email and mobile as given, so logging it writes those values out.
     */
    @Override
    public String toString() {
        return "LiveQuizSubmitAnswerModel{" +
                "userId='" + userId + '\'' +
                ", username='" + username + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", time=" + time +
                '}';
    }
}
