/*
 * Reads a status, a message, a total and the "data" list of ComboModel entries. Total is a string,
 * and nothing here checks it against the list's size, so the two can disagree.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ComboResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("total")
    private String total;

    @SerializedName("data")
    private List<ComboModel> comboModelArrayList;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public String getTotal() {
        return this.total;
    }

    public List<ComboModel> getComboModelArrayList() {
        return this.comboModelArrayList;
    }
}
