/*
 * Holds one test question as Gson reads it: text, heading, directive, type, answer, marks, up to
 * three image links and ten option slots, each slot with a text field and an image field. Every
 * value is a String, including the marks, so callers must parse numbers themselves and handle null
 * or non-numeric text. The options are fixed numbered fields rather than a list, so code that
 * needs them as a sequence has to call getOption1 through getOption10 in turn. A key missing from
 * the JSON leaves its field null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class QuestionResponseModel {
    @SerializedName("id")
    private String id;

    @SerializedName("section_id")
    private String sectionId;

    @SerializedName("question")
    private String question;

    @SerializedName("question_heading")
    private String questionHeading;

    @SerializedName("directive")
    private String directive;

    @SerializedName("question_type")
    private String questionType;

    /**
     * Kept as the raw string the backend sends; nothing here ties it to an option slot, so
     * comparing it with a chosen option is left to the caller.
     */
    @SerializedName("answer")
    private String answer;

    /**
     * Marks arrive as text; for example "2" parses with Integer.parseInt, but "0.5" makes that
     * call throw NumberFormatException and needs Double.parseDouble instead.
     */
    @SerializedName("positive_marks")
    private String positiveMarks;

    @SerializedName("negative_marks")
    private String negativeMarks;

    /**
     * The three question images are separate keys, and any of them may be null without affecting
     * the others.
     */
    @SerializedName("image_link_1")
    private String imageLink1;

    @SerializedName("image_link_2")
    private String imageLink2;

    @SerializedName("image_link_3")
    private String imageLink3;

    /**
     * Each option comes as a pair of a text and an image, and either half may be absent.
     */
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

    @SerializedName("option_5")
    private String option5;

    @SerializedName("option_image_5")
    private String optionImage5;

    @SerializedName("option_6")
    private String option6;

    @SerializedName("option_image_6")
    private String optionImage6;

    @SerializedName("option_7")
    private String option7;

    @SerializedName("option_image_7")
    private String optionImage7;

    @SerializedName("option_8")
    private String option8;

    @SerializedName("option_image_8")
    private String optionImage8;

    @SerializedName("option_9")
    private String option9;

    @SerializedName("option_image_9")
    private String optionImage9;

    /**
     * Ten is the most options this model can carry, because Gson drops any option key that has no
     * matching field.
     */
    @SerializedName("option_10")
    private String option10;

    @SerializedName("option_image_10")
    private String optionImage10;

    /**
     * The getters return the fields as stored, with no trimming or defaults, so a null passes
     * straight through to the caller.
     */
    public String getId() {
        return this.id;
    }

    public String getSectionId() {
        return this.sectionId;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getQuestionHeading() {
        return this.questionHeading;
    }

    public String getDirective() {
        return this.directive;
    }

    public String getQuestionType() {
        return this.questionType;
    }

    public String getAnswer() {
        return this.answer;
    }

    public String getPositiveMarks() {
        return this.positiveMarks;
    }

    public String getNegativeMarks() {
        return this.negativeMarks;
    }

    public String getImageLink1() {
        return this.imageLink1;
    }

    public String getImageLink2() {
        return this.imageLink2;
    }

    public String getImageLink3() {
        return this.imageLink3;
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

    public String getOption6() {
        return this.option6;
    }

    public String getOptionImage6() {
        return this.optionImage6;
    }

    public String getOption7() {
        return this.option7;
    }

    public String getOptionImage7() {
        return this.optionImage7;
    }

    public String getOption8() {
        return this.option8;
    }

    public String getOptionImage8() {
        return this.optionImage8;
    }

    public String getOption9() {
        return this.option9;
    }

    public String getOptionImage9() {
        return this.optionImage9;
    }

    public String getOption10() {
        return this.option10;
    }

    public String getOptionImage10() {
        return this.optionImage10;
    }
}
