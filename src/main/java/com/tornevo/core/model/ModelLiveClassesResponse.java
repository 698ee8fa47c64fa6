/*
 * A reply envelope whose data key is a list of ModelLiveClassesData. LiveClassSectionModel uses
 * the same element type in its video_list.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ModelLiveClassesResponse {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<ModelLiveClassesData> data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public List<ModelLiveClassesData> getData() {
        return this.data;
    }
}
