/*
 * One subjective test entry with its id, title and the link to its question PDF, read by Gson; it
 * is Serializable, so it can be passed whole in a Bundle.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TestSubjectiveModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("question_pdf_link")
    private String questionPdfLink;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getQuestionPdfLink() {
        return this.questionPdfLink;
    }
}
