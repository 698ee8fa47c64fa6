/*
 * Carries the id and title of one purchased product, read by Gson from the "id" and "title" keys;
 * either is null when its key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class PurchasedProductModel {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }
}
