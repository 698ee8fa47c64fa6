package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply after a watch-video post, carrying only a status and a message; either is null if absent.
 */
public class PostWatchVideoResponse {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }
}
