package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response envelope listing OfflineCenterModel entries under data, with status and message. Any
 * absent key leaves its field null.
 */
public class OfflineCentersResponse {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<OfflineCenterModel> data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public List<OfflineCenterModel> getData() {
        return this.data;
    }
}
