/*
 * Envelope whose "data" object holds a single value, time_left, kept as text.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class VideoRestrictionResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private VideoRestriction data;

    /**
     * Static nested class, so Gson can create it without an outer instance. A missing "data" makes
     * getData return null, so check that before calling getTimeLeft.
     */
    public static class VideoRestriction {
        @SerializedName("time_left")
        private String timeLeft;

        public String getTimeLeft() {
            return this.timeLeft;
        }
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public VideoRestriction getData() {
        return this.data;
    }
}
