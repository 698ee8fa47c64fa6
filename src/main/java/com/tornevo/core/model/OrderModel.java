/*
 * Describes one order read from JSON: item id and type as ints, name, price and transaction id as
 * strings, two selection flags and a free-form item. It is read-only and Serializable.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class OrderModel implements Serializable {
    /**
     * itemId and itemType are primitive ints, so absent keys leave them at 0.
     */
    @SerializedName("item_id")
    private int itemId;

    @SerializedName("item_type")
    private int itemType;

    @SerializedName("item_name")
    private String itemName;

    @SerializedName("price")
    private String price;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("is_study_material_selected")
    private String isStudyMaterialSelected;

    @SerializedName("is_book_selected")
    private String isBookSelected;

    /**
     * Declared as Object, so Gson yields a map, list, string, number or boolean depending on the
     * JSON, and callers must cast or convert it.
     */
    @SerializedName("item")
    private Object item;

    public int getItemId() {
        return this.itemId;
    }

    public int getItemType() {
        return this.itemType;
    }

    public String getItemName() {
        return this.itemName;
    }

    public String getPrice() {
        return this.price;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    /**
     * Named like a boolean check, but it returns the raw string from is_study_material_selected;
     * isBookSelected works the same way.
     */
    public String isStudyMaterialSelected() {
        return this.isStudyMaterialSelected;
    }

    public String isBookSelected() {
        return this.isBookSelected;
    }

    public Object getItem() {
        return this.item;
    }
}
