/*
 * Gson target for a response envelope of status code, message and a single test series under
 * "data"; keys missing from the JSON read back as null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestSeriesByIdResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private TestSeriesModel testSeriesModel;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public TestSeriesModel getTestSeriesModel() {
        return this.testSeriesModel;
    }
}
