/*
 * Describes one course as the server sends it: identity and display data, prices, paid and private
 * flags, counts, dates, compulsory add-ons, pricing plans, upsells and instalments. Gson fills it
 * by reflection, and a few keys accept alternate names. Most values stay strings, so numbers and
 * flags must be parsed or compared as text. A second constructor builds a partial course from a
 * PurchasedCourseModel. Only bookId has a setter, so every other field is fixed once parsing ends.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CourseModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("course_name")
    private String courseName;

    @SerializedName("course_thumbnail")
    private String courseThumbnail;

    @SerializedName("course_description")
    private String courseDescription;

    @SerializedName("course_demo_video")
    private String courseDemoVideo;

    @SerializedName("course_slug")
    private String courseSlug;

    @SerializedName("price")
    private String price;

    @SerializedName("mrp")
    private String mrp;

    @SerializedName("price_kicker")
    private String priceKicker;

    /**
     * Read from "is_paid" or "isPaid"; if a reply carries both, Gson keeps the one that appears
     * later.
     */
    @SerializedName(value = "is_paid", alternate = {"isPaid"})
    private String isPaid;

    @SerializedName("is_private")
    private String isPrivate;

    @SerializedName("access_requested")
    private String accessRequested;

    @SerializedName("type")
    private String type;

    /**
     * The field and its getter keep the snake_case name test_series_id, unlike most fields here.
     */
    @SerializedName("test_series_id")
    private String test_series_id;

    /**
     * Read from "exam_category" or "category", while categories below holds a list under its own
     * key; nothing keeps the two in step.
     */
    @SerializedName(value = "exam_category", alternate = {"category"})
    private String examCategory;

    @SerializedName("categories")
    private List<String> categories;

    @SerializedName("folder_wise_course")
    private String folderWiseCourse;

    /**
     * Dates stay in whatever string format the server sends, and nothing here parses or checks
     * them.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    /**
     * The counts arrive as strings; a caller needing a number must parse them and handle null or
     * non-numeric text.
     */
    @SerializedName("video_count")
    private String videoCount;

    @SerializedName("pdf_count")
    private String pdfCount;

    @SerializedName("test_count")
    private String testCount;

    @SerializedName("installment_amount")
    private String installmentAmount;

    @SerializedName("eligibility_name")
    private String eligibility_name;

    /**
     * String flags that go with studyMaterial and bookModel below, which hold the add-on itself.
     */
    @SerializedName("study_material_compulsory")
    private String studyMaterialCompulsory;

    @SerializedName("book_compulsory")
    private String bookCompulsory;

    /**
     * Single add-on objects of the same type as each entry of upSellModelList; each is null when
     * its key is missing.
     */
    @SerializedName("study_material")
    private CourseUpSellModel studyMaterial;

    @SerializedName("book")
    private CourseUpSellModel bookModel;

    /**
     * Each list stays null when its key is absent, while an empty JSON array gives an empty list.
     */
    @SerializedName("pricing_plans")
    private List<CoursePricingPlansModel> pricingPlans;

    @SerializedName("upsell")
    private List<CourseUpSellModel> upSellModelList;

    @SerializedName("installments")
    private List<CourseInstallationModel> installationModels;

    /**
     * The empty constructor that Gson uses; every field starts null, or 0 for none, since all
     * fields are objects.
     */
    public CourseModel() {
    }

    /**
     * Opens a purchased course as a course: only the id, name, thumbnail and instalments are carried
     * over.
     */
    public CourseModel(PurchasedCourseModel purchasedCourseModel) {
        // A null argument throws NullPointerException here. Price, flags, plans and dates stay
        // null on the result, so code reading them from such a course must cope with null.
        this.id = purchasedCourseModel.getId();
        this.courseName = purchasedCourseModel.getCourseName();
        this.courseThumbnail = purchasedCourseModel.getCourseThumbnail();
        this.installationModels = purchasedCourseModel.getInstallments();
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

    public String getCourseDescription() {
        return this.courseDescription;
    }

    public String getCourseDemoVideo() {
        return this.courseDemoVideo;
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

    public String getPriceKicker() {
        return this.priceKicker;
    }

    public String getIsPaid() {
        return this.isPaid;
    }

    public String getIsPrivate() {
        return this.isPrivate;
    }

    public String getAccessRequested() {
        return this.accessRequested;
    }

    public String getType() {
        return this.type;
    }

    public String getTest_series_id() {
        return this.test_series_id;
    }

    public String getExamCategory() {
        return this.examCategory;
    }

    public List<String> getCategories() {
        return this.categories;
    }

    public String getFolderWiseCourse() {
        return this.folderWiseCourse;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getVideoCount() {
        return this.videoCount;
    }

    public String getPdfCount() {
        return this.pdfCount;
    }

    public String getTestCount() {
        return this.testCount;
    }

    public String getInstallmentAmount() {
        return this.installmentAmount;
    }

    public String getEligibility_name() {
        return this.eligibility_name;
    }

    public String getStudyMaterialCompulsory() {
        return this.studyMaterialCompulsory;
    }

    public String getBookCompulsory() {
        return this.bookCompulsory;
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

    public List<CourseUpSellModel> getUpSellModelList() {
        return this.upSellModelList;
    }

    public List<CourseInstallationModel> getInstallationModels() {
        return this.installationModels;
    }

    @Override
    public String toString() {
        // Built by concatenation: null fields print as null, lists through List.toString and
        // nested models through their own toString. bookId, courseDemoPdf, parentId and expiryDate
        // are declared later and are not included.
        return "CourseModel{" +
                "id='" + id + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseThumbnail='" + courseThumbnail + '\'' +
                ", courseDescription='" + courseDescription + '\'' +
                ", courseDemoVideo='" + courseDemoVideo + '\'' +
                ", courseSlug='" + courseSlug + '\'' +
                ", price='" + price + '\'' +
                ", mrp='" + mrp + '\'' +
                ", priceKicker='" + priceKicker + '\'' +
                ", isPaid='" + isPaid + '\'' +
                ", isPrivate='" + isPrivate + '\'' +
                ", accessRequested='" + accessRequested + '\'' +
                ", type='" + type + '\'' +
                ", test_series_id='" + test_series_id + '\'' +
                ", examCategory='" + examCategory + '\'' +
                ", categories=" + categories +
                ", folderWiseCourse='" + folderWiseCourse + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", videoCount='" + videoCount + '\'' +
                ", pdfCount='" + pdfCount + '\'' +
                ", testCount='" + testCount + '\'' +
                ", installmentAmount='" + installmentAmount + '\'' +
                ", eligibility_name='" + eligibility_name + '\'' +
                ", studyMaterialCompulsory='" + studyMaterialCompulsory + '\'' +
                ", bookCompulsory='" + bookCompulsory + '\'' +
                ", studyMaterial=" + studyMaterial +
                ", bookModel=" + bookModel +
                ", pricingPlans=" + pricingPlans +
                ", upSellModelList=" + upSellModelList +
                ", installationModels=" + installationModels +
                '}';
    }

    /** Id of the book sold with the course ("0" or absent when there is none). */
    @SerializedName("book_id")
    private String bookId;

    public String getBookId() {
        return this.bookId;
    }

    /**
     * The only setter in the class, so bookId is the one field that code can change after parsing.
     */
    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /** Address of the course's demo PDF. */
    @SerializedName("course_demo_pdf")
    private String courseDemoPdf;

    public String getCourseDemoPdf() {
        return this.courseDemoPdf;
    }

    /**
     * Read from "parent_id"; it is null for a course sent without that key.
     */
    @SerializedName("parent_id")
    private String parentId;

    public String getParentId() {
        return parentId;
    }

    @SerializedName("expiry_date")
    private String expiryDate;

    /** The date the buyer's access ends; downloads of the course's videos carry it. */
    public String getExpiryDate() {
        // Returned as the raw server string, with no date parsing.
        return this.expiryDate;
    }
}
