/*
 * Holds a search result from JSON, split into categories: courses, test series, paid records, free
 * records, products and courses with folders, plus a status string. Each list comes from its own
 * key and stays null when that key is missing, so callers check each one before iterating. An
 * empty JSON array yields an empty list instead of null.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchResponseModel {

    /**
     * Kept as a String, unlike the int status in the other response models here, so it is compared
     * as text.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("courses")
    private List<CourseModel> courseList;

    @SerializedName("test_series")
    private List<TestSeriesModel> testSeriesList;

    @SerializedName("paid_records")
    private List<AllRecordModel> paidRecordsList;

    /**
     * Free records use AllRecordYoutubeClassModel while paid ones use AllRecordModel, so the two
     * record lists cannot be merged without converting one type to the other.
     */
    @SerializedName("free_records")
    private List<AllRecordYoutubeClassModel> freeRecordsList;

    @SerializedName("products")
    private List<ProductDataItem> productsList;

    /**
     * Shares the CourseModel element type with courseList but reads from the separate
     * courses_with_folder key, so the two lists are filled independently.
     */
    @SerializedName("courses_with_folder")
    private List<CourseModel> courseWithFolderList;

    @Override
    public String toString() {
        return "SearchResponseModel{" +
                "status='" + status + '\'' +
                ", courseList=" + courseList +
                ", testSeriesList=" + testSeriesList +
                ", paidRecordsList=" + paidRecordsList +
                ", freeRecordsList=" + freeRecordsList +
                ", productsList=" + productsList +
                ", courseWithFolderList=" + courseWithFolderList +
                '}';
    }



    public List<CourseModel> getCourseList() {
        return courseList;
    }

    public List<CourseModel> getCourseWithFolderList() {
        return courseWithFolderList;
    }

    public List<AllRecordYoutubeClassModel> getFreeRecordsList() {
        return freeRecordsList;
    }

    public List<AllRecordModel> getPaidRecordsList() {
        return paidRecordsList;
    }

    public List<ProductDataItem> getProductsList() {
        return productsList;
    }

    public String getStatus() {
        return status;
    }

    public List<TestSeriesModel> getTestSeriesList() {
        return testSeriesList;
    }

    public void setCourseList(List<CourseModel> courseList) {
        this.courseList = courseList;
    }

    public void setCourseWithFolderList(List<CourseModel> courseWithFolderList) {
        this.courseWithFolderList = courseWithFolderList;
    }

    public void setFreeRecordsList(List<AllRecordYoutubeClassModel> freeRecordsList) {
        this.freeRecordsList = freeRecordsList;
    }

    public void setPaidRecordsList(List<AllRecordModel> paidRecordsList) {
        this.paidRecordsList = paidRecordsList;
    }

    public void setProductsList(List<ProductDataItem> productsList) {
        this.productsList = productsList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTestSeriesList(List<TestSeriesModel> testSeriesList) {
        this.testSeriesList = testSeriesList;
    }
}
