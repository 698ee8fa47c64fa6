/*
 * Holds one question as it is shown and answered in a test. Its content (text, heading, directive,
 * type, answer, marks and up to three image links) is copied from a QuestionResponseModel, and it
 * also holds its options and an attempt state and time. The constructor fixes the content, while
 * setters change the number, the text, the state and the time, and every field has a Gson key so a
 * paper can be saved and read back with its progress.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * There is no no-argument constructor, so Gson builds the object from JSON without running the
 * constructor below, and any absent key leaves its field null or 0.
 */
public class TestQuestionModel {
    /**
     * Set by the caller, separate from questionId; setQuestionNumber can change it later.
     */
    @SerializedName("question_number")
    private int questionNumber;

    @SerializedName("question_id")
    private String questionId;

    @SerializedName("question")
    private String question;

    @SerializedName("question_heading")
    private String questionHeading;

    @SerializedName("directive")
    private String directive;

    @SerializedName("question_type")
    private String questionType;

    @SerializedName("answer")
    private String answer;

    /**
     * The marks stay the strings the response gave; anything that adds them up has to parse them
     * and decide what a blank value means.
     */
    @SerializedName("positive_marks")
    private String positiveMarks;

    @SerializedName("negative_marks")
    private String negativeMarks;

    @SerializedName("image_link_1")
    private String imageLink1;

    @SerializedName("image_link_2")
    private String imageLink2;

    @SerializedName("image_link_3")
    private String imageLink3;

    @SerializedName("test_option_model_array_list")
    private ArrayList<TestOptionModel> testOptionModelArrayList;

    /**
     * The constructor sets neither state nor timeConsumed, so a new question starts at 0 for both
     * until setState and setTimeConsumed are called.
     */
    @SerializedName("state")
    private int state;

    @SerializedName("time_consumed")
    private int timeConsumed;

    /**
     * responseModel must not be null, since every content field is read from it. The options list
     * is stored as given, so later changes to its options, such as setSelected, show through this
     * question.
     */
    public TestQuestionModel(int questionNumber, QuestionResponseModel responseModel, ArrayList<TestOptionModel> testOptionModelArrayList) {
        this.questionNumber = questionNumber;
        this.questionId = responseModel.getId();
        this.question = responseModel.getQuestion();
        this.questionHeading = responseModel.getQuestionHeading();
        this.directive = responseModel.getDirective();
        this.questionType = responseModel.getQuestionType();
        this.answer = responseModel.getAnswer();
        this.positiveMarks = responseModel.getPositiveMarks();
        this.negativeMarks = responseModel.getNegativeMarks();
        this.imageLink1 = responseModel.getImageLink1();
        this.imageLink2 = responseModel.getImageLink2();
        this.imageLink3 = responseModel.getImageLink3();
        this.testOptionModelArrayList = testOptionModelArrayList;
    }

    public int getQuestionNumber() {
        return this.questionNumber;
    }

    public String getQuestionId() {
        return this.questionId;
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

    public ArrayList<TestOptionModel> getTestOptionModelArrayList() {
        return this.testOptionModelArrayList;
    }

    public int getState() {
        return this.state;
    }

    public int getTimeConsumed() {
        return this.timeConsumed;
    }

    /**
     * Only the shown text changes; questionId and the other copied fields keep the response's
     * values.
     */
    public void setQuestion(String question) {
        this.question = question;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimeConsumed(int timeConsumed) {
        this.timeConsumed = timeConsumed;
    }

    @Override
    public String toString() {
        // Prints every field, including the whole option list through each option's own toString,
        // so the output grows with the number of options.
        return "TestQuestionModel{" +
                "questionNumber=" + questionNumber +
                ", questionId='" + questionId + '\'' +
                ", question='" + question + '\'' +
                ", questionHeading='" + questionHeading + '\'' +
                ", directive='" + directive + '\'' +
                ", questionType='" + questionType + '\'' +
                ", answer='" + answer + '\'' +
                ", positiveMarks='" + positiveMarks + '\'' +
                ", negativeMarks='" + negativeMarks + '\'' +
                ", imageLink1='" + imageLink1 + '\'' +
                ", imageLink2='" + imageLink2 + '\'' +
                ", imageLink3='" + imageLink3 + '\'' +
                ", testOptionModelArrayList=" + testOptionModelArrayList +
                ", state=" + state +
                ", timeConsumed=" + timeConsumed +
                '}';
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }
}
