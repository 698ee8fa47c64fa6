/*
 * Holds an offline test registration form as read from JSON. It covers the test series id, the
 * candidate's name and contact details, date of birth, chosen exam, two language choices, exam
 * center city, address parts, enrolment and the selected option. There are no setters or
 * constructors, so values come only from Gson and are read through getters; every field is a
 * string.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class OfflineTestFormModel {
    /**
     * The field name spells ID in capitals, but the JSON key is test_series_id, the same key other
     * models here use.
     */
    @SerializedName("test_series_id")
    private String testSeriesID;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("care_of")
    private String careOf;

    /**
     * The date of birth is kept as a plain string in whatever form the JSON holds; nothing here
     * parses it.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("selected_exam")
    private String selectedExam;

    @SerializedName("language_1")
    private String language1;

    @SerializedName("language_2")
    private String language2;

    @SerializedName("exam_center_city")
    private String examCenterCity;

    @SerializedName("district")
    private String district;

    @SerializedName("address")
    private String address;

    @SerializedName("tehsil")
    private String tehsil;

    /**
     * enrolled is a string, not a boolean, so callers must compare it as text.
     */
    @SerializedName("enrolled")
    private String enrolled;

    @SerializedName("selected_option")
    private String selectedOption;

    public String getTestSeriesID() {
        return this.testSeriesID;
    }

    public String getFullName() {
        return this.fullName;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getEmail() {
        return this.email;
    }

    public String getCareOf() {
        return this.careOf;
    }

    public String getDob() {
        return this.dob;
    }

    public String getSelectedExam() {
        return this.selectedExam;
    }

    public String getLanguage1() {
        return this.language1;
    }

    public String getLanguage2() {
        return this.language2;
    }

    public String getExamCenterCity() {
        return this.examCenterCity;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getAddress() {
        return this.address;
    }

    public String getTehsil() {
        return this.tehsil;
    }

    public String getEnrolled() {
        return this.enrolled;
    }

    public String getSelectedOption() {
        return this.selectedOption;
    }
}
