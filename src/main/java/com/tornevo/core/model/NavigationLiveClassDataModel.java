/*
 * Holds one live-class entry read from JSON, with video_id and title mapped to fields that are
 * only read afterwards. It is Serializable, so the whole entry can be passed along as one object.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NavigationLiveClassDataModel implements Serializable {
    @SerializedName("video_id")
    private String videoId;

    @SerializedName("title")
    private String title;

    public String getVideoId() {
        return this.videoId;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        // Prints both fields quoted, e.g. NavigationLiveClassDataModel{videoId='v1',
        // title='Intro'}; a null field prints as 'null'.
        return "NavigationLiveClassDataModel{" +
                "videoId='" + videoId + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
