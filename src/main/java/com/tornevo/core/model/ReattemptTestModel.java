/*
 * Pairs a test id with a user id under the JSON keys test_id and user_id; both are set by the
 * constructor and can be replaced through setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ReattemptTestModel {

    @SerializedName("test_id")
    private String testId;

    @SerializedName("user_id")
    private String userId;

    /**
     * Neither argument is checked, so nulls pass straight through, and Gson leaves null fields out
     * when writing JSON with default settings.
     */
    public ReattemptTestModel(String testId, String userId) {
        this.testId = testId;
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "ReattemptTestModel{" +
                "testId='" + testId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    public String getTestId() {
        return testId;
    }

    public String getUserId() {
        return userId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
