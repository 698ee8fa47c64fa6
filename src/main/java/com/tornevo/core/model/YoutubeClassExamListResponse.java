/*
 * Envelope of status code, message and the list of YoutubeClassExamListModel entries under "data";
 * a missing array reads null rather than empty.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class YoutubeClassExamListResponse {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<YoutubeClassExamListModel> data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public List<YoutubeClassExamListModel> getData() {
        return this.data;
    }
}
