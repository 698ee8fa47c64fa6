/*
 * Holds one course: an id, course_name, five feature strings numbered 1 to 5, and a price string.
 * Fields and getters keep the underscore names of their JSON keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ModelAllCourseData implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("course_name")
    private String course_name;

    /**
     * Five separate fields rather than a list, so a sixth feature would need a new field and a new
     * getter.
     */
    @SerializedName("course_feature_1")
    private String course_feature_1;

    @SerializedName("course_feature_2")
    private String course_feature_2;

    @SerializedName("course_feature_3")
    private String course_feature_3;

    @SerializedName("course_feature_4")
    private String course_feature_4;

    @SerializedName("course_feature_5")
    private String course_feature_5;

    public String getId() {
        return this.id;
    }

    public String getCourse_name() {
        return this.course_name;
    }

    public String getCourse_feature_1() {
        return this.course_feature_1;
    }

    public String getCourse_feature_2() {
        return this.course_feature_2;
    }

    public String getCourse_feature_3() {
        return this.course_feature_3;
    }

    public String getCourse_feature_4() {
        return this.course_feature_4;
    }

    public String getCourse_feature_5() {
        return this.course_feature_5;
    }

    /**
     * Kept as a String, so any arithmetic on it needs parsing first. A missing key gives null.
     */
    @SerializedName("price")
    private String price;

    /** Price of the course in rupees, as the course list sends it. */
    public String getPrice() {
        return this.price;
    }
}
