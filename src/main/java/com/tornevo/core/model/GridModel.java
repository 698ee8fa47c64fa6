package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class GridModel {
    @SerializedName("item_id")
    private String itemID;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("background_color")
    private int backgroundColor;

    @SerializedName("padding")
    private int padding;

    public String getItemID() {
        return this.itemID;
    }

    public String getName() {
        return this.name;
    }

    public String getImage() {
        return this.image;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getPadding() {
        return this.padding;
    }
}
