/*
 * Holds one live class as id, title, exam and video id strings. It is Serializable, and all four
 * fields are Strings, so it can pass whole through Java serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ModelLiveClassesData implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("exam")
    private String exam;

    @SerializedName("video_id")
    private String videoId;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getExam() {
        return this.exam;
    }

    public String getVideoId() {
        return this.videoId;
    }
}
