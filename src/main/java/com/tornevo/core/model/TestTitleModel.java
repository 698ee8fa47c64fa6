/*
 * One test within a series as Gson reads it: identity, schedule strings, the user's attempt state,
 * question links and display flags. Only attempted and completed are real booleans. Every other
 * flag arrives as text, so callers compare the raw strings.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TestTitleModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("test_series_id")
    private String testSeriesId;

    @SerializedName("time")
    private String time;

    /**
     * Start and end times stay as the server's strings; nothing here parses them, so any format
     * check happens where they are used.
     */
    @SerializedName("date_time")
    private String dateTime;

    @SerializedName("end_date_time")
    private String endDateTime;

    /**
     * Primitive boolean, so a missing "attempted" or "completed" key reads as false, never null.
     */
    @SerializedName("attempted")
    private boolean attempted;

    @SerializedName("completed")
    private boolean completed;

    /**
     * Two separate question links; each one is null on its own when its key is absent.
     */
    @SerializedName("test_question_url")
    private String testQuestionUrl;

    @SerializedName("test_question_url_2")
    private String testQuestionUrl2;

    /**
     * Flags such as attempt_enabled, free_flag, shuffle_questions and show_result are not
     * converted, so checking them means comparing strings rather than testing a boolean.
     */
    @SerializedName("attempt_enabled")
    private String attemptEnabled;

    @SerializedName("free_flag")
    private String freeFlag;

    @SerializedName("shuffle_questions")
    private String shuffleQuestions;

    @SerializedName("show_result")
    private String showResult;

    @SerializedName("show_section_selector")
    private String showSectionSelector;

    @SerializedName("ui_type")
    private String uiType;

    @SerializedName("telegram_link")
    private String telegramLink;

    /**
     * The no-argument constructor lets Gson build the instance before it fills the fields.
     */
    public TestTitleModel() {
    }

    public String getId() {
        return this.id;
    }

    public String getTestSeriesId() {
        return this.testSeriesId;
    }

    public String getTime() {
        return this.time;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public String getEndDateTime() {
        return this.endDateTime;
    }

    public boolean isAttempted() {
        return this.attempted;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public String getTestQuestionUrl() {
        return this.testQuestionUrl;
    }

    public String getTestQuestionUrl2() {
        return this.testQuestionUrl2;
    }

    public String getAttemptEnabled() {
        return this.attemptEnabled;
    }

    public String getFreeFlag() {
        return this.freeFlag;
    }

    public String getShuffleQuestions() {
        return this.shuffleQuestions;
    }

    public String getShowResult() {
        return this.showResult;
    }

    public String getShowSectionSelector() {
        return this.showSectionSelector;
    }

    public String getUiType() {
        return this.uiType;
    }

    public String getTelegramLink() {
        return this.telegramLink;
    }

    /**
     * Lists every field declared above it; partialMarking and title, declared after it, are left
     * out of the text.
     */
    @Override
    public String toString() {
        return "TestTitleModel{" +
                "id='" + id + '\'' +
                ", testSeriesId='" + testSeriesId + '\'' +
                ", time='" + time + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", endDateTime='" + endDateTime + '\'' +
                ", attempted=" + attempted +
                ", completed=" + completed +
                ", testQuestionUrl='" + testQuestionUrl + '\'' +
                ", testQuestionUrl2='" + testQuestionUrl2 + '\'' +
                ", attemptEnabled='" + attemptEnabled + '\'' +
                ", freeFlag='" + freeFlag + '\'' +
                ", shuffleQuestions='" + shuffleQuestions + '\'' +
                ", showResult='" + showResult + '\'' +
                ", showSectionSelector='" + showSectionSelector + '\'' +
                ", uiType='" + uiType + '\'' +
                ", telegramLink='" + telegramLink + '\'' +
                '}';
    }

    /**
     * Declared after toString but still mapped by Gson like the other fields, and kept as text.
     */
    @SerializedName("partial_marking")
    private String partialMarking;

    public String getPartialMarking() {
        return this.partialMarking;
    }

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return this.title;
    }
}
