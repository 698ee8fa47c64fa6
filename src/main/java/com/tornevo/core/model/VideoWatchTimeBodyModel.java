/*
 * Request body that reports a user's video watch progress: ids, current time, duration, location
 * and offline flag, all sent as JSON strings.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class VideoWatchTimeBodyModel {
    @SerializedName("user_id")
    private String userId;

    @SerializedName("video_id")
    private String videoId;

    @SerializedName("current_time")
    private String currentTime;

    @SerializedName("video_duration")
    private String videoDuration;

    @SerializedName("location")
    private String location;

    /**
     * "is_offline" is text, not a boolean, so the caller's string goes out exactly as given.
     */
    @SerializedName("is_offline")
    private String isOffline;

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles and sends
     * swapped values. The order is userId, videoId, currentTime, videoDuration, location,
     * isOffline.
     */
    public VideoWatchTimeBodyModel(String userId, String videoId, String currentTime, String videoDuration, String location, String isOffline) {
        this.userId = userId;
        this.videoId = videoId;
        this.currentTime = currentTime;
        this.videoDuration = videoDuration;
        this.location = location;
        this.isOffline = isOffline;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public String getCurrentTime() {
        return this.currentTime;
    }

    public String getVideoDuration() {
        return this.videoDuration;
    }

    public String getLocation() {
        return this.location;
    }

    public String getIsOffline() {
        return this.isOffline;
    }
}
