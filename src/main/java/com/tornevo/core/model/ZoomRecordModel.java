/*
 * One Zoom entry with id, title and status, all kept as text. Status is not converted, so callers
 * compare the raw string.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ZoomRecordModel {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("status")
    private String status;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Prints all three fields, in quotes, as readable debug text.
     */
    @Override
    public String toString() {
        return "ZoomRecordModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
