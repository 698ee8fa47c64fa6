/*
 * Describes one quiz as read from JSON: its identity, schedule, question count, scoring and
 * display flags, all held as Strings. Both date getters pass the stored text through
 * AppUtils.formatDateTime on each call, while the setters and toString work with the raw text. A
 * date read back through a getter can therefore differ from the one written through its setter.
 */
package com.tornevo.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import utils.AppUtils;

/**
 * With no serialVersionUID declared, the runtime derives one from the class structure, so adding
 * or removing fields changes it and previously serialized copies no longer deserialize; every
 * field is a String, which keeps the whole object serializable.
 */
public class QuizTitleModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("exam")
    private String exam;

    @SerializedName("checkattempt")
    private String checkattempt;

    @SerializedName("totalquestion")
    private String totalquestion;

    @SerializedName("datetimestart")
    private String dateTimeStart;

    @SerializedName("datetimeend")
    private String dateTimeEnd;

    @SerializedName("show_solutions")
    private String showSolutions;

    @SerializedName("time")
    private String time;

    @SerializedName("marks")
    private String marks;

    @SerializedName("show_explanation")
    private String showExplanation;

    @Override
    public String toString() {
        // Prints the raw stored dates, not the formatted ones that the getters return.
        return "QuizTitleModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", exam='" + exam + '\'' +
                ", checkattempt='" + checkattempt + '\'' +
                ", totalquestion='" + totalquestion + '\'' +
                ", dateTimeStart='" + dateTimeStart + '\'' +
                ", dateTimeEnd='" + dateTimeEnd + '\'' +
                ", showSolutions='" + showSolutions + '\'' +
                ", time='" + time + '\'' +
                ", marks='" + marks + '\'' +
                ", showExplanation='" + showExplanation + '\'' +
                '}';
    }

    public String getCheckattempt() {
        return checkattempt;
    }

    public String getDateTimeEnd() {
        // Formatting runs on every call rather than once at parse time; the field keeps the
        // original text, which is what toString and serialization see.
        return AppUtils.formatDateTime(dateTimeEnd);
    }

    public String getDateTimeStart() {
        return AppUtils.formatDateTime(dateTimeStart);
    }

    public String getExam() {
        return exam;
    }

    public String getId() {
        return id;
    }

    public String getMarks() {
        return marks;
    }

    public String getShowExplanation() {
        return showExplanation;
    }

    public String getShowSolutions() {
        return showSolutions;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalquestion() {
        return totalquestion;
    }

    public void setCheckattempt(String checkattempt) {
        this.checkattempt = checkattempt;
    }

    /**
     * Stores the text exactly as given; getDateTimeEnd will later feed it to
     * AppUtils.formatDateTime, so it must be in a form that method accepts.
     */
    public void setDateTimeEnd(String dateTimeEnd) {
        this.dateTimeEnd = dateTimeEnd;
    }

    public void setDateTimeStart(String dateTimeStart) {
        this.dateTimeStart = dateTimeStart;
    }

    public void setExam(String exam) {
        this.exam = exam;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public void setShowExplanation(String showExplanation) {
        this.showExplanation = showExplanation;
    }

    public void setShowSolutions(String showSolutions) {
        this.showSolutions = showSolutions;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalquestion(String totalquestion) {
        this.totalquestion = totalquestion;
    }
}
