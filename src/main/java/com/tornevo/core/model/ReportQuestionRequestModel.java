/*
 * Builds the JSON body for reporting a problem with a question: which user, which question in
 * which test, the kind of issue and a free-text comment. Each value is written under the key set
 * by its @SerializedName.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ReportQuestionRequestModel {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("question_id")
    private String questionId;

    @SerializedName("test_id")
    private String testId;

    /**
     * Free text; nothing in this class limits it to a fixed set of values.
     */
    @SerializedName("issue")
    private String issue;

    @SerializedName("comment")
    private String comment;

    /**
     * Argument order is userId, questionId, testId, issue, comment. All five are Strings, so
     * swapping two ids still compiles and sends the wrong values without any error.
     */
    public ReportQuestionRequestModel(
            String userId,
            String questionId,
            String testId,
            String issue,
            String comment
    ) {
        this.userId = userId;
        this.questionId = questionId;
        this.testId = testId;
        this.issue = issue;
        this.comment = comment;
    }

    @Override
    public String toString() {
        return "ReportQuestionRequestModel{" +
                "userId='" + userId + '\'' +
                ", questionId='" + questionId + '\'' +
                ", testId='" + testId + '\'' +
                ", issue='" + issue + '\'' +
                ", comment='" + comment + '\'' +
                '}';
    }

    public String getComment() {
        return comment;
    }

    public String getIssue() {
        return issue;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getTestId() {
        return testId;
    }

    public String getUserId() {
        return userId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
