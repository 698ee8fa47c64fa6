/*
 * Holds one test paper and its progress: the title, the sections with their questions, a section
 * overview list, the current section index, the time left and a completed flag, all stored under
 * Gson keys. The title constructor starts a fresh paper, and the copy constructor builds the light
 * copy without sections. Setters move the position, timer and completion as the test runs,
 * changing those fields in place on an object that other holders share.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class TestPaperModel {
    @SerializedName("id")
    private String id;

    @SerializedName("test_title_model")
    private TestTitleModel testTitleModel;

    @SerializedName("test_section_model_array_list")
    private ArrayList<TestSectionModel> testSectionModelArrayList;

    @SerializedName("section_overview_entity_array_list")
    private ArrayList<SectionOverviewEntity> sectionOverviewEntityArrayList;

    @SerializedName("current_section_position")
    private int currentSectionPosition;

    @SerializedName("time_remaining")
    private int timeRemaining;

    @SerializedName("completed")
    private boolean completed;

    /**
     * Used by Gson and by callers that fill the paper through setters; every reference starts null
     * and every number at 0.
     */
    public TestPaperModel() {
    }

    /**
     * A new paper for a test title: it takes the title's id, and its time left starts as the
     * title's time in minutes when that is a whole number.
     */
    public TestPaperModel(TestTitleModel testTitleModel, ArrayList<TestSectionModel> testSectionModelArrayList) {
        // The title must not be null: getId is called here, outside the try, so a null title
        // throws instead of falling back to 0.
        this.id = testTitleModel.getId();
        this.testTitleModel = testTitleModel;
        // Keeps the given section list itself, not a copy. The overview list stays null and the
        // section position stays 0 until setters fill them.
        this.testSectionModelArrayList = testSectionModelArrayList;
        try {
            // The title's minutes are multiplied by 60: a time of " 45 " trims to 45 and gives
            // 2700. A null time, or text such as "45 min" or "1.5", is caught below and leaves 0.
            this.timeRemaining = Integer.parseInt(testTitleModel.getTime().trim()) * 60;
        } catch (NumberFormatException | NullPointerException e) {
            this.timeRemaining = 0;
        }
    }

    /**
     * The short copy kept in the saved paper list: everything but the sections.
     */
    public TestPaperModel(TestPaperModel testPaperModel) {
        // The section list stays null, while the title and the overview list are the same objects
        // as in the source, so a change through either paper shows in both.
        this.id = testPaperModel.getId();
        this.testTitleModel = testPaperModel.getTestTitleModel();
        this.sectionOverviewEntityArrayList = testPaperModel.getSectionOverviewEntityArrayList();
        this.currentSectionPosition = testPaperModel.getCurrentSectionPosition();
        this.timeRemaining = testPaperModel.getTimeRemaining();
        this.completed = testPaperModel.isCompleted();
    }

    public String getId() {
        return this.id;
    }

    public TestTitleModel getTestTitleModel() {
        return this.testTitleModel;
    }

    public ArrayList<TestSectionModel> getTestSectionModelArrayList() {
        return this.testSectionModelArrayList;
    }

    public ArrayList<SectionOverviewEntity> getSectionOverviewEntityArrayList() {
        return this.sectionOverviewEntityArrayList;
    }

    public int getCurrentSectionPosition() {
        return this.currentSectionPosition;
    }

    public int getTimeRemaining() {
        return this.timeRemaining;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public void setTestSectionModelArrayList(ArrayList<TestSectionModel> testSectionModelArrayList) {
        this.testSectionModelArrayList = testSectionModelArrayList;
    }

    public void setSectionOverviewEntityArrayList(ArrayList<SectionOverviewEntity> sectionOverviewEntityArrayList) {
        this.sectionOverviewEntityArrayList = sectionOverviewEntityArrayList;
    }

    public void setCurrentSectionPosition(int currentSectionPosition) {
        this.currentSectionPosition = currentSectionPosition;
    }

    public void setTimeRemaining(int timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    @Override
    public String toString() {
        return "TestPaperModel{" +
                "id='" + id + '\'' +
                ", testTitleModel=" + testTitleModel +
                ", testSectionModelArrayList=" + testSectionModelArrayList +
                ", sectionOverviewEntityArrayList=" + sectionOverviewEntityArrayList +
                ", currentSectionPosition=" + currentSectionPosition +
                ", timeRemaining=" + timeRemaining +
                ", completed=" + completed +
                '}';
    }
}
