/*
 * Pairs a quality label with a url read from the "quality" and "url" keys; it is the element type
 * of the list in QualityResponseModel.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QualityResponseDataItem {
    @SerializedName("quality")
    private String quality;

    @SerializedName("url")
    private String url;

    public String getQuality() {
        return this.quality;
    }

    public String getUrl() {
        return this.url;
    }
}
