/*
 * Adds a "total" string and a "data" list of Notes to the status fields inherited from
 * StatusResponseModel. data stays null when the JSON has no "data" key.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExamNotesResponse extends StatusResponseModel {
    @SerializedName("total")
    private String total;
    @SerializedName("data")
    private List<Notes> data = null;

    public List<Notes> getData() {
        return this.data;
    }

    public String getTotal() {
        return this.total;
    }

    public void setData(List<Notes> list) {
        this.data = list;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
