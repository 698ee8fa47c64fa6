/*
 * Describes one paid course and its teacher as Gson reads them from JSON: an id, title and
 * description, a thumbnail, teacher image and demo video link, and two prices, all as strings. It
 * is Serializable, and every field is a String, so the object can pass whole through Java
 * serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TeacherPaidCourseModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("description")
    private String description;

    /**
     * Both price and mrp stay the text that was sent, so comparing them or computing a discount
     * needs parsing by the caller.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("mrp")
    private String mrp;

    @SerializedName("teacher_name")
    private String teacherName;

    @SerializedName("teacher_image")
    private String teacherImage;

    @SerializedName("demo_video")
    private String demoVideo;

    /**
     * With an explicit no-argument constructor, Gson creates the object through it and then sets
     * the fields from the JSON keys.
     */
    public TeacherPaidCourseModel() {
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getDescription() {
        return this.description;
    }

    public String getPrice() {
        return this.price;
    }

    public String getMrp() {
        return this.mrp;
    }

    public String getTeacherName() {
        return this.teacherName;
    }

    public String getTeacherImage() {
        return this.teacherImage;
    }

    public String getDemoVideo() {
        return this.demoVideo;
    }
}
