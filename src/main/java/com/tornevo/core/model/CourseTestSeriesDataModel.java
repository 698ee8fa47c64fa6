/*
 * Describes one test series offered with a course: id, title, logo and price, all as strings.
 * Price stays text and must be parsed before any arithmetic. It is Serializable, so whole
 * instances can go through Java serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CourseTestSeriesDataModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("logo")
    private String logo;

    @SerializedName("price")
    private String price;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getPrice() {
        return this.price;
    }
}
