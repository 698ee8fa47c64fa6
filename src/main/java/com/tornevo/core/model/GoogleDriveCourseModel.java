/*
 * Describes one course with id, title, category, thumbnail, description, price, paid marker, demo
 * video and teacher details, all strings filled by Gson through the no-arg constructor. Three
 * fields accept an alternate key, so two JSON shapes map onto one object.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GoogleDriveCourseModel implements Serializable {
    @SerializedName("id")
    private String id;

    /**
     * Reading {"course_name":"Maths"} sets title to Maths; writing always uses the primary key
     * title, and if both keys appear the one read last wins.
     */
    @SerializedName(value = "title", alternate = {"course_name"})
    private String title;

    @SerializedName(value = "exam_category", alternate = {"category"})
    private String examCategory;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("description")
    private String description;

    @SerializedName("price")
    private String price;

    /**
     * Accepts is_paid or isPaid and keeps the raw string, so no boolean is derived here.
     */
    @SerializedName(value = "is_paid", alternate = {"isPaid"})
    private String isPaid;

    @SerializedName("demo_video")
    private String demoVideo;

    @SerializedName("teacher_name")
    private String teacherName;

    @SerializedName("teacher_image")
    private String teacherImage;

    public GoogleDriveCourseModel() {
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getExamCategory() {
        return this.examCategory;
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

    public String getIsPaid() {
        return this.isPaid;
    }

    public String getDemoVideo() {
        return this.demoVideo;
    }

    public String getTeacherName() {
        return this.teacherName;
    }

    public String getTeacherImage() {
        return this.teacherImage;
    }
}
