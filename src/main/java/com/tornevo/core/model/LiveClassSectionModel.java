/*
 * Groups a section title with a list of ModelLiveClassesData under video_list.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class LiveClassSectionModel {
    @SerializedName("section_title")
    private String sectionTitle;

    @SerializedName("video_list")
    private ArrayList<ModelLiveClassesData> videoList;

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getVideoList.
     */
    public LiveClassSectionModel(String sectionTitle, ArrayList<ModelLiveClassesData> videoList) {
        this.sectionTitle = sectionTitle;
        this.videoList = videoList;
    }

    public String getSectionTitle() {
        return this.sectionTitle;
    }

    public ArrayList<ModelLiveClassesData> getVideoList() {
        return this.videoList;
    }
}
