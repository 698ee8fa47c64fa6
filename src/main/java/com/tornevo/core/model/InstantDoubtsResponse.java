/*
 * A reply envelope of status, message and an InstantDoubtsData object under data. Callers reach
 * the matched questions through getData, which may return null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class InstantDoubtsResponse {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private InstantDoubtsData data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public InstantDoubtsData getData() {
        return this.data;
    }
}
