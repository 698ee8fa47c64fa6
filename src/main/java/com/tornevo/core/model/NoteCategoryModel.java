/*
 * Holds one note category name, mapped from the JSON key category and only read.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class NoteCategoryModel {
    @SerializedName("category")
    private String category;

    public String getCategory() {
        return this.category;
    }
}
