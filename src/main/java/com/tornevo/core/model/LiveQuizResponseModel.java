/*
 * Reads a quiz state: quiz_id, a status, the total question count and the current question as a
 * nested LiveQuizQuestionModel.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class LiveQuizResponseModel {
    @SerializedName("quiz_id")
    private String quiz_id;

    /**
     * A boxed Long, so an absent status reads as null, and unboxing it into a long would throw.
     */
    @SerializedName("status")
    private Long status;

    /**
     * A primitive long, so an absent count reads as 0.
     */
    @SerializedName("total_question")
    private long total_question;

    @SerializedName("livequestion")
    private LiveQuizQuestionModel livequestion;

    public String getQuiz_id() {
        return this.quiz_id;
    }

    public Long getStatus() {
        return this.status;
    }

    public long getTotal_question() {
        return this.total_question;
    }

    public LiveQuizQuestionModel getLivequestion() {
        return this.livequestion;
    }

    @Override
    public String toString() {
        return "LiveQuizResponseModel{" +
                "quiz_id='" + quiz_id + '\'' +
                ", status=" + status +
                ", total_question=" + total_question +
                ", livequestion=" + livequestion +
                '}';
    }
}
