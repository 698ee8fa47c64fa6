/*
 * Describes one PDF notes entry in a list: id, title, price and mrp, free and purchased status,
 * installment amount, a demo PDF and the full PDF link. All of these are strings read from JSON
 * and only read afterwards. The class is Serializable.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PDFNotesDynamicListDataModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("price")
    private String price;

    @SerializedName("mrp")
    private String mrp;

    /**
     * free_status and purchased_status are strings, so checks on them compare text, not booleans.
     */
    @SerializedName("free_status")
    private String freeStatus;

    @SerializedName("installment_amount")
    private String installmentAmount;

    @SerializedName("purchased_status")
    private String purchasedStatus;

    @SerializedName("demo_pdf")
    private String demoPdf;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPrice() {
        return this.price;
    }

    public String getMrp() {
        return this.mrp;
    }

    public String getFreeStatus() {
        return this.freeStatus;
    }

    public String getInstallmentAmount() {
        return this.installmentAmount;
    }

    public String getPurchasedStatus() {
        return this.purchasedStatus;
    }

    public String getDemoPdf() {
        return this.demoPdf;
    }

    /**
     * This field is declared after the getters but is mapped the same way, from the pdf key;
     * demo_pdf is a separate field.
     */
    @SerializedName("pdf")
    private String pdf;

    public String getPdf() {
        return this.pdf;
    }
}
