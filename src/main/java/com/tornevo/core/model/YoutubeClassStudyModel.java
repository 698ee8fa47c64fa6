/*
 * One subject entry with its subject id and title; the "subjectid" key spelling is kept in both
 * field and getter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class YoutubeClassStudyModel {
    @SerializedName("subjectid")
    private String subjectid;

    @SerializedName("title")
    private String title;

    public String getSubjectid() {
        return this.subjectid;
    }

    public String getTitle() {
        return this.title;
    }
}
