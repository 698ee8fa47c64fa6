/*
 * Pairs a status string with a nested "discount" object that Gson maps to DiscountModel. The
 * getter and setter hand over that DiscountModel reference as is.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DiscountResponseModel {
    /**
     * A String here, so compare it with equals rather than == or numeric checks.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("discount")
    private DiscountModel discount;

    public DiscountResponseModel(String status, DiscountModel discount) {
        this.status = status;
        this.discount = discount;
    }

    @Override
    public String toString() {
        return "DiscountResponseModel{" +
                "status='" + status + '\'' +
                ", discount=" + discount +
                '}';
    }

    public DiscountModel getDiscount() {
        return this.discount;
    }

    public String getStatus() {
        return this.status;
    }

    public void setDiscount(DiscountModel discountModel) {
        this.discount = discountModel;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
