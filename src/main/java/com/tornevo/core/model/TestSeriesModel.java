/*
 * One test series as Gson reads it from JSON. Every field, including price and the paid flag, is
 * kept as raw text, so callers parse or compare the strings themselves.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Serializable, so an instance can be put whole into a Bundle or Intent extra.
 */
public class TestSeriesModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("subjectid")
    private String subjectid;

    @SerializedName("price")
    private String price;

    @SerializedName("is_paid")
    private String isPaid;

    @SerializedName("total_test_title")
    private String totalTestTitle;

    @SerializedName("totaltestpdf")
    private String totaltestpdf;

    @SerializedName("test_series_slug")
    private String testSeriesSlug;

    @SerializedName("eligibility_name")
    private String eligibility_name;

    /**
     * The no-argument constructor lets Gson create the instance before it fills the fields.
     */
    public TestSeriesModel() {
    }

    /**
     * Returns the same field as getIsPaid. Both give the raw "is_paid" text, which is null when
     * the key was missing.
     */
    public String isPaid() {
        return this.isPaid;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubjectid() {
        return this.subjectid;
    }

    public String getPrice() {
        return this.price;
    }

    public String getIsPaid() {
        return this.isPaid;
    }

    public String getTotalTestTitle() {
        return this.totalTestTitle;
    }

    public String getTotaltestpdf() {
        return this.totaltestpdf;
    }

    public String getTestSeriesSlug() {
        return this.testSeriesSlug;
    }

    public String getEligibility_name() {
        return this.eligibility_name;
    }
}
