/*
 * Gson target for a status, message and a data array of FeedDataModel entries; an absent data key
 * leaves the list null rather than empty.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FeedResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<FeedDataModel> data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public List<FeedDataModel> getData() {
        return this.data;
    }
}
