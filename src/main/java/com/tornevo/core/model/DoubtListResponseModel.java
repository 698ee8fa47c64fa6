/*
 * Gson target for a status, message and a data array of DoubtListDataModel rows; an absent data
 * key leaves getData null rather than empty.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DoubtListResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<DoubtListDataModel> data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public List<DoubtListDataModel> getData() {
        return this.data;
    }
}
