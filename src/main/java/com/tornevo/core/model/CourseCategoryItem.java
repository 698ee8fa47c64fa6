/*
 * Holds an id and a category name that Gson reads from "exam_category" or from "name". Two reply
 * shapes thus fill one field, and if both keys appear, the one read last wins.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CourseCategoryItem implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName(value = "exam_category", alternate = {"name"})
    private String examCategory;

    public String getId() {
        return this.id;
    }

    public String getExamCategory() {
        return this.examCategory;
    }
}
