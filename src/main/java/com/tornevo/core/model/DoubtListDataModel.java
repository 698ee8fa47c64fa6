/*
 * Describes one doubt as a list row: its id, question text, author id and name, optional image and
 * audio links and a datetime string. The no-arg constructor lets Gson fill it from snake_case
 * keys, and the seven-argument constructor builds it from values in hand.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DoubtListDataModel {
    @SerializedName("id")
    private String id;

    @SerializedName("doubt")
    private String doubt;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("image")
    private String image;

    @SerializedName("audio")
    private String audio;

    @SerializedName("datetime")
    private String datetime;

    public String getId() {
        return this.id;
    }

    public String getDoubt() {
        return this.doubt;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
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
     * Every field starts null here, and with no setters only reflection fills it.
     */
    public DoubtListDataModel() {
    }

    /** A doubt kept elsewhere (the Realtime Database's doubts), as a row of the doubt lists. */
    public DoubtListDataModel(String id, String doubt, String userId, String userName, String image, String audio, String datetime) {
        // All seven arguments are strings, so a swapped pair such as userId and userName still
        // compiles and is stored as given.
        this.id = id;
        this.doubt = doubt;
        this.userId = userId;
        this.userName = userName;
        this.image = image;
        this.audio = audio;
        this.datetime = datetime;
    }
}
