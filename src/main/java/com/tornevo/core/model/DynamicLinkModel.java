/*
 * Holds the id, title, type and thumbnail of a linked item, set once through the constructor and
 * written by Gson under the same key names. It is Serializable, and type is a free string whose
 * values are not checked here.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DynamicLinkModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("thumbnail")
    private String thumbnail;

    public DynamicLinkModel(String id, String title, String type, String thumbnail) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }
}
