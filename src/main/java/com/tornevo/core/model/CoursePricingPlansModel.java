/*
 * Describes one pricing plan of a course: id, price and validity, all as strings. It is
 * Serializable, which lets the Serializable CourseModel that lists these plans go through Java
 * serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CoursePricingPlansModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("price")
    private String price;

    @SerializedName("validity")
    private String validity;

    public String getId() {
        return this.id;
    }

    public String getPrice() {
        return this.price;
    }

    public String getValidity() {
        return this.validity;
    }
}
