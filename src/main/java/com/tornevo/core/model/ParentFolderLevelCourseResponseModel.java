/*
 * Response for one folder level of courses: status, message, the parent_id of the folder the list
 * belongs to, and CourseModel entries under data. Keys absent from the JSON stay null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ParentFolderLevelCourseResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("parent_id")
    private String parentId;

    @SerializedName("data")
    private List<CourseModel> data;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public String getParentId() {
        return this.parentId;
    }

    public List<CourseModel> getData() {
        return this.data;
    }
}
