package com.tornevo.core.model;

import json.JsonKey;

public class DiscountResponseModel {
    /**
     * status is a String here, while DemoRequestResponseModel uses Integer. Compare it as text.
     */
    @JsonKey("status")
    private String status;
    @JsonKey("discount")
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
