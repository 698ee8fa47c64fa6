/*
 * One question and answer pair that Gson reads from the keys question and answer; either is null
 * when its key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class FAQDataModel {
    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return this.question;
    }

    public String getAnswer() {
        return this.answer;
    }
}
