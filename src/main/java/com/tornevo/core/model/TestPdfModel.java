/*
 * Holds one test PDF entry read from JSON: an id, a title and a PDF link, all strings, so the
 * Serializable object can pass through Java serialization as is.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TestPdfModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("pdf_link")
    private String pdfLink;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPdfLink() {
        return this.pdfLink;
    }
}
