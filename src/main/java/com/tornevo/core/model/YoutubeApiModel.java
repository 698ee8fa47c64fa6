/*
 * Envelope whose "data" is a single string rather than an object; status and message follow the
 * shared layout.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class YoutubeApiModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private String data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public String getData() {
        return this.data;
    }
}
