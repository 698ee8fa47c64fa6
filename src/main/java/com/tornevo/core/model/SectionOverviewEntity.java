/*
 * Holds one section's result from a test attempt: id, name, score, answer counts and time figures.
 * The fields are public as well as exposed through getters, so any code can change them directly.
 * The int counts and times read as 0 when their keys are absent, and score stays a String that
 * callers must parse themselves.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SectionOverviewEntity {
    @SerializedName("section_id")
    public String sectionId;

    @SerializedName("section_name")
    public String sectionName;

    @SerializedName("score")
    public String score;

    /**
     * Nothing here checks that correct, incorrect and unattempted add up to total; the class keeps
     * whatever values the JSON holds.
     */
    @SerializedName("total")
    public int total;

    @SerializedName("correct")
    public int correct;

    @SerializedName("incorrect")
    public int incorrect;

    @SerializedName("unattempted")
    public int unattempted;

    /**
     * The total time is read from its own key rather than summed from the three per-outcome times,
     * so nothing here keeps them consistent.
     */
    @SerializedName("total_time_consumed")
    public int totalTimeConsumed;

    @SerializedName("correct_answer_time_consumed")
    public int correctAnswerTimeConsumed;

    @SerializedName("wrong_answer_time_consumed")
    public int wrongAnswerTimeConsumed;

    @SerializedName("un_attempted_answer_time_consumed")
    public int unAttemptedAnswerTimeConsumed;

    /**
     * Leaves every String null and every int 0 until Gson or a caller fills the fields.
     */
    public SectionOverviewEntity() {
    }

    public String getSectionId() {
        return this.sectionId;
    }

    public String getSectionName() {
        return this.sectionName;
    }

    public String getScore() {
        return this.score;
    }

    public int getTotal() {
        return this.total;
    }

    public int getCorrect() {
        return this.correct;
    }

    public int getIncorrect() {
        return this.incorrect;
    }

    public int getUnattempted() {
        return this.unattempted;
    }

    public int getTotalTimeConsumed() {
        return this.totalTimeConsumed;
    }

    public int getCorrectAnswerTimeConsumed() {
        return this.correctAnswerTimeConsumed;
    }

    public int getWrongAnswerTimeConsumed() {
        return this.wrongAnswerTimeConsumed;
    }

    public int getUnAttemptedAnswerTimeConsumed() {
        return this.unAttemptedAnswerTimeConsumed;
    }
}
