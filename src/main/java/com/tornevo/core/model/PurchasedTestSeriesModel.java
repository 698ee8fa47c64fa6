/*
 * Holds one purchased test series, read by Gson from "id", "title", "logo" and "feature_1"; each
 * field is null when its key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class PurchasedTestSeriesModel {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("logo")
    private String logo;

    /**
     * Only the first feature key is mapped; Gson ignores any JSON key that has no matching field.
     */
    @SerializedName("feature_1")
    private String feature1;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getFeature1() {
        return this.feature1;
    }
}
