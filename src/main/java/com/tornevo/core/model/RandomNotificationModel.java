/*
 * Holds one notification with an id, title, image and PurchaseType, all read by Gson; it is
 * Serializable, which the enum field supports because Java enums are always serializable.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RandomNotificationModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getImage() {
        return this.image;
    }

    /**
     * Gson matches enum values by constant name, so "Course" becomes Course, but a JSON value such
     * as 1 matches no constant and leaves type null; getKey plays no part in parsing.
     */
    @SerializedName("type")
    private PurchaseType type;

    public PurchaseType getType() {
        return this.type;
    }
}
