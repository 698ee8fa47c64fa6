/*
 * Pairs a question with an AttemptType under the "type" key; Gson fills both fields, and the
 * getters only return them.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class TestQuestionCombinedModel {
    @SerializedName("type")
    private AttemptType type;

    @SerializedName("question_model")
    private TestQuestionModel questionModel;

    public AttemptType getType() {
        return this.type;
    }

    public TestQuestionModel getQuestionModel() {
        return this.questionModel;
    }
}
