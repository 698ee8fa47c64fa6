package com.tornevo.core.model;

import json.JsonKey;

/**
 * No constructor, so the value stays null until set or mapped.
 */
public class ExamCategory {
    @JsonKey("exam_category")
    private String examCategory;

    public String getExamCategory() {
        return this.examCategory;
    }

    public void setExamCategory(String examCategory) {
        this.examCategory = examCategory;
    }
}
