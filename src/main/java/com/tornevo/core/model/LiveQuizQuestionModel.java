/*
 * Holds one quiz question read from JSON: an id, the question text and image, an answer string,
 * and five options, each paired with an image field. Fields keep the underscore names of their
 * JSON keys, and the getters follow them, so option n is read through getOption_n and
 * getOption_image_n. Only getters exist, so Gson fills instances and callers read them afterwards.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class LiveQuizQuestionModel {
    @SerializedName("id")
    private String id;

    @SerializedName("question")
    private String question;

    /**
     * An image reference stored beside the question text. Either may be null when its key is
     * absent.
     */
    @SerializedName("question_image")
    private String question_image;

    /**
     * Kept as a plain String with no link in this class to any option field, so matching it
     * against the options is left to the reader.
     */
    @SerializedName("answer")
    private String answer;

    @SerializedName("option_1")
    private String option_1;

    @SerializedName("option_image_1")
    private String option_image_1;

    @SerializedName("option_2")
    private String option_2;

    @SerializedName("option_image_2")
    private String option_image_2;

    @SerializedName("option_3")
    private String option_3;

    @SerializedName("option_image_3")
    private String option_image_3;

    @SerializedName("option_4")
    private String option_4;

    @SerializedName("option_image_4")
    private String option_image_4;

    /**
     * The fifth option pair. A question with fewer options leaves these null when their keys are
     * absent.
     */
    @SerializedName("option_5")
    private String option_5;

    @SerializedName("option_image_5")
    private String option_image_5;

    public String getId() {
        return this.id;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getQuestion_image() {
        return this.question_image;
    }

    public String getAnswer() {
        return this.answer;
    }

    public String getOption_1() {
        return this.option_1;
    }

    public String getOption_image_1() {
        return this.option_image_1;
    }

    public String getOption_2() {
        return this.option_2;
    }

    public String getOption_image_2() {
        return this.option_image_2;
    }

    public String getOption_3() {
        return this.option_3;
    }

    public String getOption_image_3() {
        return this.option_image_3;
    }

    public String getOption_4() {
        return this.option_4;
    }

    public String getOption_image_4() {
        return this.option_image_4;
    }

    public String getOption_5() {
        return this.option_5;
    }

    public String getOption_image_5() {
        return this.option_image_5;
    }

    /**
     * The debug text lists every field, each quoted, so a null field prints as 'null' inside
     * quotes.
     */
    @Override
    public String toString() {
        return "LiveQuizQuestionModel{" +
                "id='" + id + '\'' +
                ", question='" + question + '\'' +
                ", question_image='" + question_image + '\'' +
                ", answer='" + answer + '\'' +
                ", option_1='" + option_1 + '\'' +
                ", option_image_1='" + option_image_1 + '\'' +
                ", option_2='" + option_2 + '\'' +
                ", option_image_2='" + option_image_2 + '\'' +
                ", option_3='" + option_3 + '\'' +
                ", option_image_3='" + option_image_3 + '\'' +
                ", option_4='" + option_4 + '\'' +
                ", option_image_4='" + option_image_4 + '\'' +
                ", option_5='" + option_5 + '\'' +
                ", option_image_5='" + option_image_5 + '\'' +
                '}';
    }
}
