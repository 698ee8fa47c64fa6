/*
 * Holds one "course_id" and "expiry" pair as plain strings mapped by Gson; nothing here parses the
 * expiry, so callers get it exactly as received.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DemoRequestResponseDataModel {
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("expiry")
    private String expiry;

    public DemoRequestResponseDataModel(String courseId, String expiry) {
        this.courseId = courseId;
        this.expiry = expiry;
    }

    /**
     * Labels each value with its JSON key rather than the field name, for example course_id =
     * '12',expiry = '...'.
     */
    @Override
    public String toString() {
        return "DemoRequestResponseDataModel{" +
                "course_id = '" + courseId + '\'' +
                ",expiry = '" + expiry + '\'' +
                "}";
    }

    public String getCourseId() {
        return courseId;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }
}
