/*
 * Response envelope of status code, message and a single test title under "data", read by Gson; a
 * missing "data" makes getTestTitleModel return null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestTitleByIdResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private TestTitleModel testTitleModel;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public TestTitleModel getTestTitleModel() {
        return this.testTitleModel;
    }
}
