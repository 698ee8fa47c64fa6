/*
 * A request body pairing an item type with an item id, written as item_type and item_id. The
 * constructor fixes both, and neither has a setter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ItemAccessRequestModel {
    @SerializedName("item_type")
    private String itemType;

    @SerializedName("item_id")
    private String itemId;

    public ItemAccessRequestModel(String itemType, String itemId) {
        this.itemType = itemType;
        this.itemId = itemId;
    }

    public String getItemType() {
        return this.itemType;
    }

    public String getItemId() {
        return this.itemId;
    }
}
