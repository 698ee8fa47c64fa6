/*
 * A reply envelope of status, message and a list of QualityModel. The list is read from the links
 * key, not from data as in the other envelopes here.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MpdDrmLinksResponse {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("links")
    private List<QualityModel> links;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public List<QualityModel> getLinks() {
        return this.links;
    }
}
