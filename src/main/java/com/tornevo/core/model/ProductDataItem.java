package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Describes one product from JSON: id, title, image, price and mrp. It is read-only and
 * Serializable.
 */
public class ProductDataItem implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    /**
     * price and mrp are strings, so comparing or summing them needs parsing first.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("mrp")
    private String mrp;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getImage() {
        return this.image;
    }

    public String getPrice() {
        return this.price;
    }

    public String getMrp() {
        return this.mrp;
    }
}
