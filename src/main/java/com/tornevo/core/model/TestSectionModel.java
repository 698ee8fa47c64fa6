/*
 * Holds one section of a test paper: its id, title, image link, an optional marker, a part title,
 * a maximum question count, the question list and a translation question list. It also holds the
 * current question index, a total count and a completed flag, which change as the test runs. The
 * constructor takes the fixed content; the index, the total and the flag start at 0 or false and
 * change only through their setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class TestSectionModel {
    @SerializedName("section_id")
    private String sectionId;

    @SerializedName("section_title")
    private String sectionTitle;

    @SerializedName("section_image_link")
    private String sectionImageLink;

    /**
     * The optional marker is a string from the source data, not a boolean, so code that checks it
     * compares text.
     */
    @SerializedName("is_optional")
    private String isOptional;

    @SerializedName("part_title")
    private String partTitle;

    /**
     * Stored only; this class does not limit either question list to this count.
     */
    @SerializedName("max_question")
    private int maxQuestion;

    @SerializedName("test_question_model_array_list")
    private ArrayList<TestQuestionModel> testQuestionModelArrayList;

    @SerializedName("translation_question_model_array_list")
    private ArrayList<TestQuestionModel> translationQuestionModelArrayList;

    @SerializedName("current_question")
    private int currentQuestion;

    /**
     * Set apart from the question list, and nothing here keeps it equal to the list's size;
     * TestSectionServerModel counts the list instead.
     */
    @SerializedName("total_question")
    private int totalQuestion;

    /**
     * Both question lists are kept as given, not copied, so edits to their questions through this
     * section or elsewhere are shared.
     */
    public TestSectionModel(String sectionId, String sectionTitle, String sectionImageLink, String isOptional, String partTitle, int maxQuestion, ArrayList<TestQuestionModel> testQuestionModelArrayList, ArrayList<TestQuestionModel> translationQuestionModelArrayList) {
        this.sectionId = sectionId;
        this.sectionTitle = sectionTitle;
        this.sectionImageLink = sectionImageLink;
        this.isOptional = isOptional;
        this.partTitle = partTitle;
        this.maxQuestion = maxQuestion;
        this.testQuestionModelArrayList = testQuestionModelArrayList;
        this.translationQuestionModelArrayList = translationQuestionModelArrayList;
    }

    public String getSectionId() {
        return this.sectionId;
    }

    public String getSectionTitle() {
        return this.sectionTitle;
    }

    public String getSectionImageLink() {
        return this.sectionImageLink;
    }

    public String getIsOptional() {
        return this.isOptional;
    }

    public String getPartTitle() {
        return this.partTitle;
    }

    public int getMaxQuestion() {
        return this.maxQuestion;
    }

    public ArrayList<TestQuestionModel> getTestQuestionModelArrayList() {
        return this.testQuestionModelArrayList;
    }

    public ArrayList<TestQuestionModel> getTranslationQuestionModelArrayList() {
        return this.translationQuestionModelArrayList;
    }

    public int getCurrentQuestion() {
        return this.currentQuestion;
    }

    public int getTotalQuestion() {
        return this.totalQuestion;
    }

    public void setCurrentQuestion(int currentQuestion) {
        this.currentQuestion = currentQuestion;
    }

    public void setTotalQuestion(int totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    @Override
    public String toString() {
        return "TestSectionModel{" +
                "sectionId='" + sectionId + '\'' +
                ", sectionTitle='" + sectionTitle + '\'' +
                ", sectionImageLink='" + sectionImageLink + '\'' +
                ", isOptional='" + isOptional + '\'' +
                ", partTitle='" + partTitle + '\'' +
                ", maxQuestion=" + maxQuestion +
                ", testQuestionModelArrayList=" + testQuestionModelArrayList +
                ", translationQuestionModelArrayList=" + translationQuestionModelArrayList +
                ", currentQuestion=" + currentQuestion +
                ", totalQuestion=" + totalQuestion +
                '}';
    }

    /**
     * Declared after toString and left out of its output, but Gson still saves and reads it under
     * "section_completed".
     */
    @SerializedName("section_completed")
    private boolean sectionCompleted;

    public boolean isSectionCompleted() {
        return this.sectionCompleted;
    }

    public void setSectionCompleted(boolean sectionCompleted) {
        this.sectionCompleted = sectionCompleted;
    }
}
