/*
 * Gson target for a status, a message and a data array of FAQDataModel pairs; missing data leaves
 * the list null, while [] gives an empty list.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FAQResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<FAQDataModel> data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public List<FAQDataModel> getData() {
        return this.data;
    }
}
