/*
 * Holds one social link with a name, a link and a position.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class SocialLinksModel {
    @SerializedName("name")
    private String name;

    @SerializedName("link")
    private String link;

    /**
     * An int, so a missing "position" key reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("position")
    private int position;

    public String getName() {
        return this.name;
    }

    public String getLink() {
        return this.link;
    }

    public int getPosition() {
        return this.position;
    }
}
