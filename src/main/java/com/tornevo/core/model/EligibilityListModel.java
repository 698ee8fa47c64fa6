/*
 * Holds one eligibility entry with its id, numeric type, name, demo video link and title, all set
 * by the constructor and read by Gson under snake_case keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class EligibilityListModel {
    @SerializedName("id")
    private String id;

    /**
     * type is a primitive int, so a JSON object without it reads as 0; no meaning is attached to
     * its values in this class.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("eligibility_name")
    private String eligibilityName;

    @SerializedName("demo_video")
    private String demoVideo;

    @SerializedName("title")
    private String title;

    public EligibilityListModel(String id, int type, String eligibilityName, String demoVideo, String title) {
        this.id = id;
        this.type = type;
        this.eligibilityName = eligibilityName;
        this.demoVideo = demoVideo;
        this.title = title;
    }

    public String getId() {
        return this.id;
    }

    public int getType() {
        return this.type;
    }

    public String getEligibilityName() {
        return this.eligibilityName;
    }

    public String getDemoVideo() {
        return this.demoVideo;
    }

    public String getTitle() {
        return this.title;
    }
}
