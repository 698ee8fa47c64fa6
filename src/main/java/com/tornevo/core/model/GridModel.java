/*
 * Describes one grid tile with an integer id, a name, an image reference, a background color int
 * and a padding int, all set by the constructor and written by Gson under snake_case keys.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class GridModel {
    // The developer-access view looks the id up among its Integer tile keys.
    @SerializedName("item_id")
    private int itemID;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    /**
     * backgroundColor and padding are plain ints with no unit or range checked here, and a missing
     * key reads as 0.
     */
    @SerializedName("background_color")
    private int backgroundColor;

    @SerializedName("padding")
    private int padding;

    public GridModel(int itemID, String name, String image, int backgroundColor, int padding) {
        this.itemID = itemID;
        this.name = name;
        this.image = image;
        this.backgroundColor = backgroundColor;
        this.padding = padding;
    }

    public int getItemID() {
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
