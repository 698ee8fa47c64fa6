/*
 * Carries an order as JSON: a numeric status, an order id string and the amount kept as text,
 * built through the three-argument constructor or filled by Gson.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class RazorPayOrderModel {
    @SerializedName("status")
    private int status;

    @SerializedName("order_id")
    private String orderId;

    /**
     * Held as a String, so callers parse it before any arithmetic; a missing key leaves it null.
     */
    @SerializedName("amount")
    private String amount;

    public RazorPayOrderModel(int status, String orderId, String amount) {
        this.status = status;
        this.orderId = orderId;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "RazorPayOrderModel{" +
                "status=" + status +
                ", orderId='" + orderId + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
