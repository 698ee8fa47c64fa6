package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response envelope listing OfflineCenterCourseModel entries under data, with status and message.
 * Keys absent from the JSON leave their fields null.
 */
public class OfflineCenterCourseResponse {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<OfflineCenterCourseModel> data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public List<OfflineCenterCourseModel> getData() {
        return this.data;
    }
}
