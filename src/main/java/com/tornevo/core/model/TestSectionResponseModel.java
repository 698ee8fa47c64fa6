/*
 * Holds a reply whose "data" key is a list of TestSectionServerModel section summaries, along with
 * the numeric status and message that Gson fills.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TestSectionResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<TestSectionServerModel> data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public List<TestSectionServerModel> getData() {
        return this.data;
    }
}
