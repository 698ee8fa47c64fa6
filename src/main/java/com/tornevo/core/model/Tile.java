/*
 * One home screen tile as Gson reads it: title, id, image, link, app slug and colors, plus the
 * theme number that picks its section.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class Tile {
    @SerializedName("title")
    private String title;

    /**
     * Colors arrive as text and are not parsed here, so a bad value only shows up where the caller
     * parses it.
     */
    @SerializedName("text_color")
    private String textColor;

    public String getTitle() {
        return this.title;
    }

    public String getTextColor() {
        return this.textColor;
    }

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    @SerializedName("background_color")
    private String backgroundColor;

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    @SerializedName("url")
    private String url;

    @SerializedName("app_slug")
    private String appSlug;

    public String getUrl() {
        return this.url;
    }

    public String getAppSlug() {
        return this.appSlug;
    }

    // The home section the tile belongs to (HomeThemeAdapter's theme id); 0 puts it in the tiles grid.
    @SerializedName("theme")
    private int theme;

    /**
     * Primitive int, so a tile whose JSON lacks "theme" reads 0 and lands in the tiles grid.
     */
    public int getTheme() {
        return this.theme;
    }
}
