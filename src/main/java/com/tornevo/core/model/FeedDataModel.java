/*
 * One feed entry with id, title, description and image link, filled by Gson from keys of the same
 * names; description is kept as received, with no formatting applied here.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class FeedDataModel {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public String getImage() {
        return this.image;
    }
}
