/*
 * Holds one quiz question as Gson reads it: the text, a single question image, an answer, up to
 * five options each with text and an image, and a solution split into heading, text, image and
 * video. Unlike QuestionResponseModel, it carries no section, marks or directive. Every value is a
 * String, and any key missing from the JSON leaves its field null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuizQuestionsModel {
    @SerializedName("id")
    private String id;

    @SerializedName("question")
    private String question;

    @SerializedName("question_image")
    private String questionImage;

    /**
     * Kept as the raw string received; matching it against the options is left to the caller.
     */
    @SerializedName("answer")
    private String answer;

    @SerializedName("option_1")
    private String option1;

    @SerializedName("option_image_1")
    private String optionImage1;

    @SerializedName("option_2")
    private String option2;

    @SerializedName("option_image_2")
    private String optionImage2;

    @SerializedName("option_3")
    private String option3;

    @SerializedName("option_image_3")
    private String optionImage3;

    @SerializedName("option_4")
    private String option4;

    @SerializedName("option_image_4")
    private String optionImage4;

    /**
     * The fifth slot is the last one, because Gson drops any option key that has no matching
     * field.
     */
    @SerializedName("option_5")
    private String option5;

    @SerializedName("option_image_5")
    private String optionImage5;

    /**
     * The four solution parts come under separate keys, and each may be absent on its own.
     */
    @SerializedName("solution_heading")
    private String solutionHeading;

    @SerializedName("solution_text")
    private String solutionText;

    @SerializedName("solution_image")
    private String solutionImage;

    /**
     * Stored as text with no parsing or checks of its format.
     */
    @SerializedName("solution_video")
    private String solutionVideo;

    public String getId() {
        return this.id;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getQuestionImage() {
        return this.questionImage;
    }

    public String getAnswer() {
        return this.answer;
    }

    public String getOption1() {
        return this.option1;
    }

    public String getOptionImage1() {
        return this.optionImage1;
    }

    public String getOption2() {
        return this.option2;
    }

    public String getOptionImage2() {
        return this.optionImage2;
    }

    public String getOption3() {
        return this.option3;
    }

    public String getOptionImage3() {
        return this.optionImage3;
    }

    public String getOption4() {
        return this.option4;
    }

    public String getOptionImage4() {
        return this.optionImage4;
    }

    public String getOption5() {
        return this.option5;
    }

    public String getOptionImage5() {
        return this.optionImage5;
    }

    public String getSolutionHeading() {
        return this.solutionHeading;
    }

    public String getSolutionText() {
        return this.solutionText;
    }

    public String getSolutionImage() {
        return this.solutionImage;
    }

    public String getSolutionVideo() {
        return this.solutionVideo;
    }
}
