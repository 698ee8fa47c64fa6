/*
 * One exam entry with its id and exam text, read by Gson; either value is null when its key is
 * missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class YoutubeClassExamListModel {
    @SerializedName("id")
    private String id;

    @SerializedName("exam")
    private String exam;

    public String getId() {
        return this.id;
    }

    public String getExam() {
        return this.exam;
    }
}
