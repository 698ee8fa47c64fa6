/*
 * Carries a search request as JSON: the search term, a screen name, the user id, exam, course and
 * instructor ids, and an int start value. The constructor sets all seven fields together, and each
 * can be replaced through its setter. One instance can therefore be sent again after changing only
 * start or the term.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SearchRequestModel {

    @SerializedName("search_term")
    private String searchTerm;

    @SerializedName("screen_name")
    private String screenName;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("exam_id")
    private String examId;

    @SerializedName("course_id")
    private String courseId;

    /**
     * A primitive int, so it is always written to JSON even when 0, unlike a null String field,
     * which Gson skips by default.
     */
    @SerializedName("start")
    private int start;

    @SerializedName("instructor_id")
    private String instructorId;

    /**
     * Parameters follow field order, with start sixth and instructorId last; six of them are
     * Strings, so a misordered call still compiles.
     */
    public SearchRequestModel(
            String searchTerm,
            String screenName,
            String userId,
            String examId,
            String courseId,
            int start,
            String instructorId
    ) {
        this.searchTerm = searchTerm;
        this.screenName = screenName;
        this.userId = userId;
        this.examId = examId;
        this.courseId = courseId;
        this.start = start;
        this.instructorId = instructorId;
    }

    @Override
    public String toString() {
        // Covers every field except instructorId, so log output of this object does not show it.
        return "SearchRequestModel{" +
                "searchTerm='" + searchTerm + '\'' +
                ", screenName='" + screenName + '\'' +
                ", userId='" + userId + '\'' +
                ", examId='" + examId + '\'' +
                ", courseId='" + courseId + '\'' +
                ", start=" + start +
                '}';
    }

    public String getCourseId() {
        return courseId;
    }

    public String getExamId() {
        return examId;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public int getStart() {
        return start;
    }

    public String getUserId() {
        return userId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
