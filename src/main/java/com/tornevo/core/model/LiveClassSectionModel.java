package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LiveClassSectionModel {
    @SerializedName("section_title")
    private String sectionTitle;

    @SerializedName("video_list")
    private List<ModelLiveClassesData> videoList;

    public LiveClassSectionModel(String sectionTitle, List<ModelLiveClassesData> videoList) {
        this.sectionTitle = sectionTitle;
        this.videoList = videoList;
    }

    public String getSectionTitle() {
        return this.sectionTitle;
    }

    public List<ModelLiveClassesData> getVideoList() {
        return this.videoList;
    }
}
