/*
 * Request body describing a test attempt, built once through the constructor and serialized by
 * Gson. It has no setters, so its values cannot change after creation.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class UpdateTestAttemptRequestModel {
    @SerializedName("test_id")
    private String testId;

    @SerializedName("answer_url")
    private String answerUrl;

    @SerializedName("time_remaining")
    private String timeRemaining;

    /**
     * The only numeric field, so it is written as a JSON number while the others go out as
     * strings. For example, score 12.5 is sent as 12.5, but a timeRemaining of "600" stays quoted.
     */
    @SerializedName("score")
    private double score;

    public UpdateTestAttemptRequestModel(String testId, String answerUrl, String timeRemaining, double score) {
        this.testId = testId;
        this.answerUrl = answerUrl;
        this.timeRemaining = timeRemaining;
        this.score = score;
    }

    public String getTestId() {
        return this.testId;
    }

    public String getAnswerUrl() {
        return this.answerUrl;
    }

    public String getTimeRemaining() {
        return this.timeRemaining;
    }

    public double getScore() {
        return this.score;
    }

    /**
     * Builds a one-line text of all four fields, with the strings in quotes.
     */
    @Override
    public String toString() {
        return "UpdateTestAttemptRequestModel{" +
                "testId='" + testId + '\'' +
                ", answerUrl='" + answerUrl + '\'' +
                ", timeRemaining='" + timeRemaining + '\'' +
                ", score=" + score +
                '}';
    }
}
