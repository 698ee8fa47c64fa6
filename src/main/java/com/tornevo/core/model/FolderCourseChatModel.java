/*
 * Holds one chat message: the sender's id and name, the comment text, a flag string, a posted_at
 * value and an optional image. The no-arg constructor serves reflective readers and the
 * six-argument one builds a message from values in hand.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class FolderCourseChatModel {
    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_comment")
    private String userComment;

    @SerializedName("user_flag")
    private String userFlag;

    /**
     * Typed Object so it can hold any value, such as a number or a map, and getPostedAt returns it
     * uncast.
     */
    @SerializedName("posted_at")
    private Object postedAt;

    @SerializedName("image")
    private String image;

    public FolderCourseChatModel() {
    }

    public FolderCourseChatModel(String userId, String userName, String userComment, String userFlag, Object postedAt, String image) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.postedAt = postedAt;
        this.image = image;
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

    public String getUserFlag() {
        return this.userFlag;
    }

    public Object getPostedAt() {
        return this.postedAt;
    }

    public String getImage() {
        return this.image;
    }
}
