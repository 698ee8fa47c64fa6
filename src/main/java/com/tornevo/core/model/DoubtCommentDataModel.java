/*
 * Describes one comment on a doubt: who wrote it, its text, optional image and audio links and a
 * datetime string. Gson fills it from snake_case keys through the no-arg constructor, while the
 * seven-argument constructor builds the same object directly from values already in hand.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DoubtCommentDataModel {
    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("comment")
    private String comment;

    @SerializedName("image")
    private String image;

    @SerializedName("audio")
    private String audio;

    /**
     * datetime stays a raw string; no parsing or time zone handling happens in this class.
     */
    @SerializedName("datetime")
    private String datetime;

    public String getId() {
        return this.id;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getComment() {
        return this.comment;
    }

    public String getImage() {
        return this.image;
    }

    public String getAudio() {
        return this.audio;
    }

    public String getDatetime() {
        return this.datetime;
    }

    /**
     * Gives reflective readers an empty instance to fill; every field starts null and there are no
     * setters.
     */
    public DoubtCommentDataModel() {
    }

    /** A comment kept elsewhere (the Realtime Database's doubt comments), as a row of DoubtCommentAdapter. */
    public DoubtCommentDataModel(String id, String userId, String userName, String comment, String image, String audio, String datetime) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.comment = comment;
        this.image = image;
        this.audio = audio;
        this.datetime = datetime;
    }
}
