/*
 * Carries one order record whose fields are all set by the constructor and written by Gson under
 * snake_case keys such as item_id and transaction_id. There are no setters, so a changed order
 * needs a new instance.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class CustomOrderModel {
    /**
     * itemId and itemType are primitive ints, so reading JSON without these keys yields 0 rather
     * than null.
     */
    @SerializedName("item_id")
    private int itemId;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("item_type")
    private int itemType;

    @SerializedName("price")
    private String price;

    @SerializedName("is_study_material_selected")
    private String isStudyMaterialSelected;

    @SerializedName("is_book_selected")
    private String isBookSelected;

    @SerializedName("item_name")
    private String itemName;

    public CustomOrderModel(int itemId, String transactionId, int itemType, String price, String isStudyMaterialSelected, String isBookSelected, String itemName) {
        this.itemId = itemId;
        this.transactionId = transactionId;
        this.itemType = itemType;
        this.price = price;
        this.isStudyMaterialSelected = isStudyMaterialSelected;
        this.isBookSelected = isBookSelected;
        this.itemName = itemName;
    }

    public int getItemId() {
        return this.itemId;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public int getItemType() {
        return this.itemType;
    }

    public String getPrice() {
        return this.price;
    }

    /**
     * Returns the stored string, not a boolean; no conversion happens here, so whoever reads it
     * decides what counts as selected.
     */
    public String isStudyMaterialSelected() {
        return this.isStudyMaterialSelected;
    }

    public String isBookSelected() {
        return this.isBookSelected;
    }

    public String getItemName() {
        return this.itemName;
    }
}
