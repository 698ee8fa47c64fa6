/*
 * Summarizes a TestSectionModel for a reply or a list: it keeps the section's descriptive fields,
 * its maximum and current question and a total count, but no question lists. The constructor takes
 * everything from a section at one moment. Afterwards only the current and total counts can
 * change, through their setters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TestSectionServerModel {
    @SerializedName("section_id")
    private String sectionId;

    @SerializedName("section_title")
    private String sectionTitle;

    @SerializedName("section_image_link")
    private String sectionImageLink;

    @SerializedName("is_optional")
    private String isOptional;

    @SerializedName("part_title")
    private String partTitle;

    @SerializedName("max_question")
    private int maxQuestion;

    /**
     * Copied when the summary is built, so it does not follow later moves of the section's current
     * question.
     */
    @SerializedName("current_question")
    private int currentQuestion;

    @SerializedName("total_question")
    private int totalQuestion;

    /**
     * The section must not be null, since each field is read from it. Gson, reading this class
     * from a reply, does not call this constructor because there is no no-argument one.
     */
    public TestSectionServerModel(TestSectionModel testSectionModel) {
        this.sectionId = testSectionModel.getSectionId();
        this.sectionTitle = testSectionModel.getSectionTitle();
        this.sectionImageLink = testSectionModel.getSectionImageLink();
        this.isOptional = testSectionModel.getIsOptional();
        this.partTitle = testSectionModel.getPartTitle();
        this.maxQuestion = testSectionModel.getMaxQuestion();
        this.currentQuestion = testSectionModel.getCurrentQuestion();
        // The total is the size of the section's main question list, not its own totalQuestion
        // field and not the translation list: a list of 20 gives 20, and a null list gives 0.
        this.totalQuestion = testSectionModel.getTestQuestionModelArrayList() == null ? 0 : testSectionModel.getTestQuestionModelArrayList().size();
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
        // Lists only the summary fields, since the summary holds no questions.
        return "TestSectionServerModel{" +
                "sectionId='" + sectionId + '\'' +
                ", sectionTitle='" + sectionTitle + '\'' +
                ", sectionImageLink='" + sectionImageLink + '\'' +
                ", isOptional='" + isOptional + '\'' +
                ", partTitle='" + partTitle + '\'' +
                ", maxQuestion=" + maxQuestion +
                ", currentQuestion=" + currentQuestion +
                ", totalQuestion=" + totalQuestion +
                '}';
    }
}
