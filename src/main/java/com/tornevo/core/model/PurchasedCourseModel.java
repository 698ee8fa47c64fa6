/*
 * Holds one purchased course as Gson reads it from a JSON object, each field bound to the key in
 * its annotation rather than to its Java name. A key missing from the JSON leaves its String
 * fields and the installment list null and leaves showEmiPay at 0, so callers check before use.
 * The class is Serializable, so an instance can be passed on through Java serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PurchasedCourseModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("course_name")
    private String courseName;

    @SerializedName("course_thumbnail")
    private String courseThumbnail;

    @SerializedName("extended_validity")
    private String extendedValidity;

    @SerializedName("extended_validity_price")
    private String extendedValidityPrice;

    /**
     * An int flag, so a missing "show_emi_pay" key reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("show_emi_pay")
    private int showEmiPay;

    /**
     * Null when the key is absent and empty when the JSON holds [], so both cases need handling.
     */
    @SerializedName("installments")
    private java.util.List<CourseInstallationModel> installments;

    /**
     * The five features arrive as separate numbered keys rather than an array, and each may be
     * null on its own.
     */
    @SerializedName("course_feature_1")
    private String courseFeature1;

    @SerializedName("course_feature_2")
    private String courseFeature2;

    @SerializedName("course_feature_3")
    private String courseFeature3;

    @SerializedName("course_feature_4")
    private String courseFeature4;

    @SerializedName("course_feature_5")
    private String courseFeature5;

    public String getId() {
        return this.id;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public String getCourseThumbnail() {
        return this.courseThumbnail;
    }

    public String getExtendedValidity() {
        return this.extendedValidity;
    }

    public String getExtendedValidityPrice() {
        return this.extendedValidityPrice;
    }

    public int getShowEmiPay() {
        return this.showEmiPay;
    }

    public java.util.List<CourseInstallationModel> getInstallments() {
        return this.installments;
    }

    public String getCourseFeature1() {
        return this.courseFeature1;
    }

    public String getCourseFeature2() {
        return this.courseFeature2;
    }

    public String getCourseFeature3() {
        return this.courseFeature3;
    }

    public String getCourseFeature4() {
        return this.courseFeature4;
    }

    public String getCourseFeature5() {
        return this.courseFeature5;
    }

    /**
     * Prints the scalar fields but leaves out installments and testid, so a logged instance shows
     * neither.
     */
    @Override
    public String toString() {
        return "PurchasedCourseModel{" +
                "id='" + id + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseThumbnail='" + courseThumbnail + '\'' +
                ", extendedValidity='" + extendedValidity + '\'' +
                ", extendedValidityPrice='" + extendedValidityPrice + '\'' +
                ", showEmiPay=" + showEmiPay +
                ", courseFeature1='" + courseFeature1 + '\'' +
                ", courseFeature2='" + courseFeature2 + '\'' +
                ", courseFeature3='" + courseFeature3 + '\'' +
                ", courseFeature4='" + courseFeature4 + '\'' +
                ", courseFeature5='" + courseFeature5 + '\'' +
                '}';
    }

    /**
     * Declared after the methods, but Gson binds it by its annotation, so its place in the class
     * has no effect on parsing.
     */
    @SerializedName("test_series_id")
    private String testid;

    /** The test series bundled with the purchased course. */
    public String getTestid() {
        return this.testid;
    }
}
