/*
 * Holds the single "exam_category" string read from JSON; the class has only Java's default
 * constructor.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ExamCategory {
    @SerializedName("exam_category")
    private String examCategory;

    public String getExamCategory() {
        return this.examCategory;
    }

    public void setExamCategory(String examCategory) {
        this.examCategory = examCategory;
    }
}
