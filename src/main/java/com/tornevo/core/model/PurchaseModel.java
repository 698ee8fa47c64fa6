/*
 * Describes one purchase record to send or read as JSON. User, item and type ids are ints; the
 * transaction id and amount are strings.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class PurchaseModel {
    @SerializedName("user_id")
    private int userId;

    @SerializedName("item_id")
    private int itemId;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("item_type")
    private int itemType;

    @SerializedName("amount")
    private String amount;

    /**
     * The empty constructor leaves the ints at 0 and the strings null, ready for Gson to fill.
     */
    public PurchaseModel() {
    }

    /**
     * Sets every field at once for building a record in code; with no setters, the record cannot
     * change afterwards.
     */
    public PurchaseModel(int userId, int itemId, String transactionId, int itemType, String amount) {
        this.userId = userId;
        this.itemId = itemId;
        this.transactionId = transactionId;
        this.itemType = itemType;
        this.amount = amount;
    }

    public int getUserId() {
        return this.userId;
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

    public String getAmount() {
        return this.amount;
    }

    @Override
    public String toString() {
        // Example output: PurchaseModel{userId=1, itemId=2, transactionId='t', itemType=3,
        // amount='10'}, with ints unquoted and strings quoted.
        return "PurchaseModel{" +
                "userId=" + userId +
                ", itemId=" + itemId +
                ", transactionId='" + transactionId + '\'' +
                ", itemType=" + itemType +
                ", amount='" + amount + '\'' +
                '}';
    }
}
