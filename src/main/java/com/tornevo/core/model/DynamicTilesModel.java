/*
 * Gson target for a status, a data payload kept as one unparsed string, and a social links url;
 * status is null, not 0, when missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DynamicTilesModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("data")
    private String data;

    @SerializedName("social_links_url")
    private String socialLinksUrl;

    public Integer getStatus() {
        return this.status;
    }

    public String getData() {
        return this.data;
    }

    public String getSocialLinksUrl() {
        return this.socialLinksUrl;
    }
}
