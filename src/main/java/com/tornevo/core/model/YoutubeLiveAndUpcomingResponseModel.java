/*
 * Envelope of status code, message and a list of FreeClassModel items under "data", shaped like
 * YoutubeClassResponse; a missing list reads null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class YoutubeLiveAndUpcomingResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<FreeClassModel> data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public List<FreeClassModel> getData() {
        return this.data;
    }
}
