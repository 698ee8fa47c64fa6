/*
 * One video doubt entry holding the user's id, name and video link, all as text and null when
 * their key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class VideoDoubtUserDataModel {
    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("video_url")
    private String videoUrl;

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }
}
