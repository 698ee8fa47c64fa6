/*
 * Holds a study pass reply: a numeric status, a message, the "is_paid" value kept as a string, and
 * a "data" list of StudyPassDataModel entries.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StudyPassResponse {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("is_paid")
    private String isPaid;

    @SerializedName("data")
    private List<StudyPassDataModel> data;

    /**
     * Returns the same field as getIsPaid. The value is text, not a boolean, so callers have to
     * compare strings.
     */
    public String isPaid() {
        return this.isPaid;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public String getIsPaid() {
        return this.isPaid;
    }

    public List<StudyPassDataModel> getData() {
        return this.data;
    }
}
