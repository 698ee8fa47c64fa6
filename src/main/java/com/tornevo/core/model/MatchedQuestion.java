/*
 * Holds one matched question from InstantDoubtsData: a question id, its OCR text, a subject and a
 * chapter. All are strings that stay null when their keys are missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class MatchedQuestion {
    @SerializedName("question_id")
    private String questionId;

    @SerializedName("ocr_text")
    private String ocrText;

    @SerializedName("subject")
    private String subject;

    @SerializedName("chapter")
    private String chapter;

    public String getQuestionId() {
        return this.questionId;
    }

    public String getOcrText() {
        return this.ocrText;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getChapter() {
        return this.chapter;
    }
}
