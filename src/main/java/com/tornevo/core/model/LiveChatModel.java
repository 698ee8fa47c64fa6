/*
 * Holds one chat message in two sets of fields. The four-argument constructor fills user_id,
 * user_name, user_comment and posted_at. Setters alone fill userid, username, message, receiver_id
 * and timeinmilliseconds. The two sets map to distinct JSON keys, so a reply may carry either set
 * while the other stays null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class LiveChatModel {
    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_comment")
    private String userComment;

    /**
     * Typed as Object, so Gson may supply a Double for a number or a map for an object.
     * setPostedAt can replace it with a value of any type.
     */
    @SerializedName("posted_at")
    private Object postedAt;

    @SerializedName("userid")
    private String userid;

    @SerializedName("username")
    private String username;

    @SerializedName("message")
    private String message;

    @SerializedName("receiver_id")
    private String receiverId;

    /**
     * Kept as a String, so any numeric time must be parsed by the reader.
     */
    @SerializedName("timeinmilliseconds")
    private String timeinmilliseconds;

    /**
     * A no-arg constructor for Gson and for building a message through the setters.
     */
    public LiveChatModel() {
    }

    public LiveChatModel(String userId, String userName, String userComment, Object postedAt) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.postedAt = postedAt;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserComment() {
        return this.userComment;
    }

    public Object getPostedAt() {
        return this.postedAt;
    }

    public String getUserid() {
        return this.userid;
    }

    public String getUsername() {
        return this.username;
    }

    public String getMessage() {
        return this.message;
    }

    public String getReceiverId() {
        return this.receiverId;
    }

    public String getTimeinmilliseconds() {
        return this.timeinmilliseconds;
    }

    public void setPostedAt(Object postedAt) {
        this.postedAt = postedAt;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setTimeinmilliseconds(String timeinmilliseconds) {
        this.timeinmilliseconds = timeinmilliseconds;
    }
}
