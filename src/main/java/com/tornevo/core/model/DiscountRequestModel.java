/*
 * Carries a coupon code, user id, item type and item id as strings under the same JSON keys that
 * DiscountModel uses for those fields, so Gson maps both classes with matching names. All four
 * values come from the constructor and can be replaced through setters. None of them is checked.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class DiscountRequestModel {
    @SerializedName("coupon_code")
    private String couponCode;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("item_type")
    private String itemType;
    @SerializedName("item_id")
    private String itemId;

    public DiscountRequestModel(String couponCode, String userId, String itemType, String itemId) {
        this.couponCode = couponCode;
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    /**
     * Prints the Java field names, not the JSON keys, so this text differs from the serialized
     * form.
     */
    @Override
    public String toString() {
        return "DiscountRequestModel{" +
                "couponCode='" + couponCode + '\'' +
                ", userId='" + userId + '\'' +
                ", itemType='" + itemType + '\'' +
                ", itemId='" + itemId + '\'' +
                '}';
    }

    public String getCouponCode() {
        return this.couponCode;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getItemType() {
        return this.itemType;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
