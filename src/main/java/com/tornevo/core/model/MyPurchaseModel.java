/*
 * Holds one purchase record: an item type id, an invoice URL, a download link, a date_time and an
 * enddatetime string. It also holds six lists, one for each kind of purchased item: courses,
 * products, orders, notes, study material and test series. Each list is filled from its own JSON
 * key and stays null when that key is absent, so callers must check each list before reading it.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MyPurchaseModel {
    @SerializedName("itemtypeid")
    private String itemtypeid;

    @SerializedName("invoice_url")
    private String invoiceURL;

    @SerializedName("download_link")
    private String downloadLink;

    @SerializedName("date_time")
    private String dateTime;

    /**
     * Both dates stay raw strings, so comparing or parsing them is left to the reader.
     */
    @SerializedName("enddatetime")
    private String enddatetime;

    @SerializedName("course")
    private List<PurchasedCourseModel> course;

    @SerializedName("products")
    private List<PurchasedProductModel> products;

    @SerializedName("orders")
    private List<PurchasedOrderModel> orders;

    @SerializedName("notes")
    private List<PurchasedPDFDynamicNotesModel> notes;

    @SerializedName("studymaterial")
    private List<PurchasedStudyMaterialModel> studymaterial;

    @SerializedName("testseries")
    private List<PurchasedTestSeriesModel> testseries;

    public String getItemtypeid() {
        return this.itemtypeid;
    }

    public String getInvoiceURL() {
        return this.invoiceURL;
    }

    public String getDownloadLink() {
        return this.downloadLink;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public String getEnddatetime() {
        return this.enddatetime;
    }

    /**
     * Every list getter returns the stored list itself, not a copy, so edits made through it
     * change this record.
     */
    public List<PurchasedCourseModel> getCourse() {
        return this.course;
    }

    public List<PurchasedProductModel> getProducts() {
        return this.products;
    }

    public List<PurchasedOrderModel> getOrders() {
        return this.orders;
    }

    public List<PurchasedPDFDynamicNotesModel> getNotes() {
        return this.notes;
    }

    public List<PurchasedStudyMaterialModel> getStudymaterial() {
        return this.studymaterial;
    }

    public List<PurchasedTestSeriesModel> getTestseries() {
        return this.testseries;
    }
}
