/*
 * Holds one test-series entry as read from JSON by Gson. Each field is bound to its wire key
 * through @SerializedName, so Java names such as offerPrice or installmentAmount can change
 * without touching the payload format. Every value is kept as a String, including prices, counts
 * and the paid flag, so callers parse numbers themselves. A key absent from the JSON leaves its
 * field null. Only priceKicker can be changed after parsing; every other field is read-only
 * through its getter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizTestSeriesDataModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("exam")
    private String exam;

    @SerializedName("price")
    private String price;

    @SerializedName("freetest")
    private String freetest;

    @SerializedName("paidtest")
    private String paidtest;

    @SerializedName("freetestpdf")
    private String freetestpdf;

    @SerializedName("paidtestpdf")
    private String paidtestpdf;

    @SerializedName("totaltestpdf")
    private String totaltestpdf;

    @SerializedName("offer_price")
    private String offerPrice;

    @SerializedName("feature_1")
    private String feature1;

    @SerializedName("feature_2")
    private String feature2;

    @SerializedName("feature_3")
    private String feature3;

    @SerializedName("examname")
    private String examname;

    @SerializedName("logo")
    private String logo;

    /**
     * Kept as the raw string from the is_paid key with no boolean conversion here, so comparing it
     * against the JSON's values is left to callers.
     */
    @SerializedName("is_paid")
    private String isPaid;

    @SerializedName("totaltesttitle")
    private String totaltesttitle;

    @SerializedName("testseries_slug")
    private String testSeriesSlug;

    @SerializedName("eligibility_name")
    private String eligibility_name;

    /**
     * The Java name differs from the wire key bharat_emi_price. The annotation, not the field
     * name, decides which JSON key fills it, so renaming the field is harmless but changing the
     * annotation string stops it being filled.
     */
    @SerializedName("bharat_emi_price")
    private String installmentAmount;

    @SerializedName("price_kicker")
    private String priceKicker;

    @Override
    public String toString() {
        // Lists every field with its raw value, in an order that does not follow the declarations;
        // null fields print as the text null.
        return "QuizTestSeriesDataModel{" +
                "freetest='" + freetest + '\'' +
                ", feature3='" + feature3 + '\'' +
                ", feature2='" + feature2 + '\'' +
                ", feature1='" + feature1 + '\'' +
                ", title='" + title + '\'' +
                ", offerPrice='" + offerPrice + '\'' +
                ", totaltestpdf='" + totaltestpdf + '\'' +
                ", exam='" + exam + '\'' +
                ", paidtestpdf='" + paidtestpdf + '\'' +
                ", freetestpdf='" + freetestpdf + '\'' +
                ", examname='" + examname + '\'' +
                ", price='" + price + '\'' +
                ", logo='" + logo + '\'' +
                ", paidtest='" + paidtest + '\'' +
                ", id='" + id + '\'' +
                ", isPaid='" + isPaid + '\'' +
                ", totaltesttitle='" + totaltesttitle + '\'' +
                ", testSeriesSlug='" + testSeriesSlug + '\'' +
                ", eligibility_name='" + eligibility_name + '\'' +
                ", installmentAmount='" + installmentAmount + '\'' +
                ", priceKicker='" + priceKicker + '\'' +
                '}';
    }



    public String getEligibility_name() {
        return eligibility_name;
    }

    public String getExam() {
        return exam;
    }

    public String getExamname() {
        return examname;
    }

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }

    public String getFreetest() {
        return freetest;
    }

    public String getFreetestpdf() {
        return freetestpdf;
    }

    public String getId() {
        return id;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getLogo() {
        return logo;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPaidtest() {
        return paidtest;
    }

    public String getPaidtestpdf() {
        return paidtestpdf;
    }

    public String getPrice() {
        return price;
    }

    public String getTestSeriesSlug() {
        return testSeriesSlug;
    }

    public String getTitle() {
        return title;
    }

    public String getTotaltestpdf() {
        return totaltestpdf;
    }

    public String getTotaltesttitle() {
        return totaltesttitle;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    /**
     * The only setter, letting code replace the price_kicker text after parsing while every other
     * field stays as parsed.
     */
    public void setPriceKicker(String priceKicker) {
        this.priceKicker = priceKicker;
    }
}
