package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class Tile {
    @SerializedName("title")
    private String title;

    @SerializedName("text_color")
    private String textColor;

    public String getTitle() {
        return this.title;
    }

    public String getTextColor() {
        return this.textColor;
    }
}
