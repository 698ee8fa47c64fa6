/*
 * Wraps one category name that Gson reads from the JSON "category" key.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class StudyMaterialUniqueCategoryData {
    @SerializedName("category")
    private String category;

    public String getCategory() {
        return this.category;
    }
}
