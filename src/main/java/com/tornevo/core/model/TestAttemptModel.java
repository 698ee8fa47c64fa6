/*
 * Holds a test attempt's id and answer URL as read from JSON;
 * TestAttemptServerResponseModel.TestAttempt extends it.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestAttemptModel {
    @SerializedName("id")
    private String id;

    @SerializedName("answer_url")
    private String answerUrl;

    public String getId() {
        return this.id;
    }

    public String getAnswerUrl() {
        return this.answerUrl;
    }
}
