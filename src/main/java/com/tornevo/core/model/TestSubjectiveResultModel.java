/*
 * Gson target pairing an id with the link to a response PDF; either value reads null when its key
 * is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestSubjectiveResultModel {
    @SerializedName("id")
    private String id;

    @SerializedName("response_pdf_link")
    private String responsePdfLink;

    public String getId() {
        return this.id;
    }

    public String getResponsePdfLink() {
        return this.responsePdfLink;
    }
}
