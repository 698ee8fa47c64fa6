/*
 * Describes one course offered at an offline center, filled by Gson from JSON. It holds names,
 * prices as strings, a paid flag, related test series and book ids, three optional up-sell items,
 * pricing plans, installments and categories. It has an explicit empty constructor and no setters,
 * so values come only from deserialization and are read through getters. It is Serializable, so a
 * whole course can be passed along as one object.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class OfflineCenterCourseModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("course_name")
    private String courseName;

    @SerializedName("course_thumbnail")
    private String courseThumbnail;

    @SerializedName("course_slug")
    private String courseSlug;

    /**
     * price and mrp stay strings, so any arithmetic on them needs parsing by the caller.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("mrp")
    private String mrp;

    /**
     * This is a primitive int, so a missing is_paid key leaves it at 0 rather than null.
     */
    @SerializedName("is_paid")
    private int isPaid;

    @SerializedName("test_series_id")
    private String test_series_id;

    @SerializedName("book_id")
    private String bookId;

    /**
     * Three separate CourseUpSellModel slots come from the keys book, study_material and
     * book_model; each stays null when its key is absent.
     */
    @SerializedName("book")
    private CourseUpSellModel book;

    @SerializedName("study_material")
    private CourseUpSellModel studyMaterial;

    @SerializedName("book_model")
    private CourseUpSellModel bookModel;

    @SerializedName("pricing_plans")
    private List<CoursePricingPlansModel> pricingPlans;

    /**
     * The installments array is stored under the name installationModels.
     */
    @SerializedName("installments")
    private List<CourseInstallationModel> installationModels;

    @SerializedName("exam_category")
    private String examCategory;

    @SerializedName("categories")
    private List<String> categories;

    public OfflineCenterCourseModel() {
    }

    public String getId() {
        return this.id;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public String getCourseThumbnail() {
        return this.courseThumbnail;
    }

    public String getCourseSlug() {
        return this.courseSlug;
    }

    public String getPrice() {
        return this.price;
    }

    public String getMrp() {
        return this.mrp;
    }

    public int getIsPaid() {
        return this.isPaid;
    }

    /**
     * Reads the same field as getTestSeriesId below, so both always return the same value.
     */
    public String getTest_series_id() {
        return this.test_series_id;
    }

    public String getBookId() {
        return this.bookId;
    }

    public CourseUpSellModel getBook() {
        return this.book;
    }

    public CourseUpSellModel getStudyMaterial() {
        return this.studyMaterial;
    }

    public CourseUpSellModel getBookModel() {
        return this.bookModel;
    }

    public List<CoursePricingPlansModel> getPricingPlans() {
        return this.pricingPlans;
    }

    public List<CourseInstallationModel> getInstallationModels() {
        return this.installationModels;
    }

    public String getExamCategory() {
        return this.examCategory;
    }

    public List<String> getCategories() {
        return this.categories;
    }

    /** Amount of one instalment; empty, "0" or "-1" when the course cannot be paid in instalments. */
    @SerializedName("installment_amount")
    private String installmentAmount;

    public String getInstallmentAmount() {
        return this.installmentAmount;
    }

    /** The course's test series id (the "test_series_id" field). */
    public String getTestSeriesId() {
        return this.test_series_id;
    }
}
