/*
 * Describes one study material read from JSON: an id, a title, a price, a free status, an
 * installment amount and a file link, each kept as the string sent. The class is Serializable, and
 * every field is a String, so the whole object can pass through Java serialization without further
 * work.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StudyModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("price")
    private String price;

    @SerializedName("free_status")
    private String freeStatus;

    @SerializedName("installment_amount")
    private String installmentAmount;

    /** The material's PDF. */
    @SerializedName("file_link")
    private String fileLink;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPrice() {
        return this.price;
    }

    public String getFreeStatus() {
        return this.freeStatus;
    }

    public String getInstallmentAmount() {
        return this.installmentAmount;
    }

    public String getFileLink() {
        return this.fileLink;
    }
}
