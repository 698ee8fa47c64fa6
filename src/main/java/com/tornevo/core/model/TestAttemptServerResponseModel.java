/*
 * Reads a test attempt reply whose "data" object nests a "test_attempt" object. Callers reach it
 * through getTestResultResponseModel().getTestAttempt(), and either step is null when its key is
 * absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestAttemptServerResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private TestResultResponseModel testResultResponseModel;

    public static class TestResultResponseModel {
        @SerializedName("test_attempt")
        private TestAttempt testAttempt;

        public TestAttempt getTestAttempt() {
            return this.testAttempt;
        }
    }

    /**
     * Adds "is_completed" to the inherited id and answer URL, which Gson also fills from
     * superclass fields. isCompleted returns the raw string, not a boolean.
     */
    public static class TestAttempt extends TestAttemptModel {
        @SerializedName("is_completed")
        private String isCompleted;

        public String isCompleted() {
            return this.isCompleted;
        }
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public TestResultResponseModel getTestResultResponseModel() {
        return this.testResultResponseModel;
    }
}
