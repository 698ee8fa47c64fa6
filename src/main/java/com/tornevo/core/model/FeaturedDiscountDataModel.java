/*
 * Describes one coupon as Gson reads it: its code, percent off, flat price, coupon type, the user
 * and item it applies to, and an expiry date. Every value, numbers and dates included, is kept as
 * a string.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class FeaturedDiscountDataModel {
    @SerializedName("id")
    private String id;

    @SerializedName("coupon_code")
    private String couponCode;

    /**
     * percentOff and flatPrice are both kept and this class does not choose between them; each
     * needs parsing before use and is null when its key is absent.
     */
    @SerializedName("percent_off")
    private String percentOff;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("item_type")
    private String itemType;

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("expiry_date")
    private String expiryDate;

    @SerializedName("coupon_type")
    private String couponType;

    @SerializedName("flat_price")
    private String flatPrice;

    public String getId() {
        return this.id;
    }

    public String getCouponCode() {
        return this.couponCode;
    }

    public String getPercentOff() {
        return this.percentOff;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getItemType() {
        return this.itemType;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public String getCouponType() {
        return this.couponType;
    }

    public String getFlatPrice() {
        return this.flatPrice;
    }
}
