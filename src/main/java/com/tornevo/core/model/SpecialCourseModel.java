/*
 * Holds a course's id, name and logo as read by Gson, each null when its key is absent; it is
 * Serializable so an instance can be passed on through Java serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SpecialCourseModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("course_name")
    private String courseName;

    @SerializedName("course_logo")
    private String courseLogo;

    public String getId() {
        return this.id;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public String getCourseLogo() {
        return this.courseLogo;
    }

    /**
     * Puts every field in single quotes, so a null field prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "SpecialCourseModel{" +
                "id='" + id + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseLogo='" + courseLogo + '\'' +
                '}';
    }
}
