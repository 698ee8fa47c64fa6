/*
 * Holds one study pass entry read from JSON: an id, a title and a base URL. It is Serializable,
 * and every field is a String.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StudyPassDataModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("base_url")
    private String baseUrl;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }
}
