/*
 * Holds an id, a title and a link string for one entry of JobNotificationResponse's data list.
 * Each is left null when its key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class JobNotification {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("link")
    private String link;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getLink() {
        return this.link;
    }
}
