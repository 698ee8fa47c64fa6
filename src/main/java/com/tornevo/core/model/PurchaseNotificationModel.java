/*
 * Holds details of a purchased item: course name, id, thumbnail, test series id and a
 * PurchaseType. All are fixed by the constructor and only read afterwards. The class is
 * Serializable and mapped to JSON keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PurchaseNotificationModel implements Serializable {
    @SerializedName("course_name")
    private String courseName;

    @SerializedName("id")
    private String id;

    @SerializedName("course_thumbnail")
    private String courseThumbnail;

    @SerializedName("test_series_id")
    private String test_series_id;

    @SerializedName("type")
    private PurchaseType type;

    /**
     * Arguments go straight into the fields in the same order; nothing is checked, so any nulls
     * are kept as given.
     */
    public PurchaseNotificationModel(String courseName, String id, String courseThumbnail, String test_series_id, PurchaseType type) {
        this.courseName = courseName;
        this.id = id;
        this.courseThumbnail = courseThumbnail;
        this.test_series_id = test_series_id;
        this.type = type;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public String getId() {
        return this.id;
    }

    public String getCourseThumbnail() {
        return this.courseThumbnail;
    }

    public String getTest_series_id() {
        return this.test_series_id;
    }

    public PurchaseType getType() {
        return this.type;
    }
}
