/*
 * Holds one pop-up read from JSON: an id, a title, a target url, a type flag and an image link,
 * all strings that are only read.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class PopUpModel {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    /**
     * type_flag is kept as a string, and no value is checked here.
     */
    @SerializedName("type_flag")
    private String typeFlag;

    @SerializedName("image_link")
    private String imageLink;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public String getTypeFlag() {
        return this.typeFlag;
    }

    public String getImageLink() {
        return this.imageLink;
    }
}
