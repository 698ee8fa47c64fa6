/*
 * Builds the request body that starts a test attempt from four Strings given to the constructor,
 * which Gson writes under test_id, user_id, time_remaining and test_paper. There are no setters,
 * so the values are fixed once the object is built.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class StartTestAttemptRequestModel {
    @SerializedName("test_id")
    private String testId;

    @SerializedName("user_id")
    private String userId;

    /**
     * Sent as text, so the caller formats the remaining time before passing it in.
     */
    @SerializedName("time_remaining")
    private String timeRemaining;

    @SerializedName("test_paper")
    private String testPaper;

    /**
     * Arguments go in the order testId, userId, timeRemaining, testPaper; all are Strings, so the
     * compiler cannot catch a swapped pair.
     */
    public StartTestAttemptRequestModel(String testId, String userId, String timeRemaining, String testPaper) {
        this.testId = testId;
        this.userId = userId;
        this.timeRemaining = timeRemaining;
        this.testPaper = testPaper;
    }

    public String getTestId() {
        return this.testId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getTimeRemaining() {
        return this.timeRemaining;
    }

    public String getTestPaper() {
        return this.testPaper;
    }
}
