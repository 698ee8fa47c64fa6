/*
 * Describes a coupon discount with every amount kept as text, filled either by Gson from
 * snake_case JSON keys or by one of three constructors. The two direct constructors copy their
 * arguments as given. The third builds the model from a FeaturedDiscountDataModel and derives the
 * display message from its percent or flat amount. Gson does not call these argument-taking
 * constructors, so a model read from JSON takes couponMessage straight from "coupon_msg" and no
 * message is derived. The getters and setters read and write the fields without checks.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

import utils.AppUtils;

public class DiscountModel {
    @SerializedName("id")
    private String id;
    @SerializedName("coupon_code")
    private String couponCode;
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
    /**
     * Display text for the coupon: set from "coupon_msg" or a constructor argument, or derived in
     * the FeaturedDiscountDataModel constructor.
     */
    @SerializedName("coupon_msg")
    private String couponMessage;
    /**
     * Kept exactly as received; nothing in this class applies it to a price.
     */
    @SerializedName("maxdiscount")
    private String maxDiscount;

    /**
     * Takes couponMessage before flatPrice, unlike the field order. Since both are String,
     * swapping those two arguments still compiles.
     */
    public DiscountModel(String id, String couponCode, String percentOff, String userId, String itemType, String itemId,
                         String expiryDate, String couponType, String couponMessage, String flatPrice, String maxDiscount) {
        this.id = id;
        this.couponCode = couponCode;
        this.percentOff = percentOff;
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
        this.expiryDate = expiryDate;
        this.couponType = couponType;
        this.couponMessage = couponMessage;
        this.flatPrice = flatPrice;
        this.maxDiscount = maxDiscount;
    }

    @Override
    public String toString() {
        return "DiscountModel{" +
                "id='" + id + '\'' +
                ", couponCode='" + couponCode + '\'' +
                ", percentOff='" + percentOff + '\'' +
                ", userId='" + userId + '\'' +
                ", itemType='" + itemType + '\'' +
                ", itemId='" + itemId + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", couponType='" + couponType + '\'' +
                ", couponMessage='" + couponMessage + '\'' +
                ", flatPrice='" + flatPrice + '\'' +
                ", maxDiscount='" + maxDiscount + '\'' +
                '}';
    }

    /**
     * Leaves flatPrice and maxDiscount null, so callers of getFlatPrice or getMaxDiscount must
     * allow for null.
     */
    public DiscountModel(String id, String couponCode, String percentOff, String userId, String itemType, String itemId, String expiryDate, String couponType, String couponMessage) {
        this.id = id;
        this.couponCode = couponCode;
        this.percentOff = percentOff;
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
        this.expiryDate = expiryDate;
        this.couponType = couponType;
        this.couponMessage = couponMessage;
    }

    /**
     * Copies every field from the source except maxDiscount, which stays null. It does not copy
     * the source's message but builds one from the amounts.
     */
    public DiscountModel(FeaturedDiscountDataModel featuredDiscountDataModel) {
        this.id = featuredDiscountDataModel.getId();
        this.couponCode = featuredDiscountDataModel.getCouponCode();
        this.percentOff = featuredDiscountDataModel.getPercentOff();
        this.userId = featuredDiscountDataModel.getUserId();
        this.itemType = featuredDiscountDataModel.getItemType();
        this.itemId = featuredDiscountDataModel.getItemId();
        this.expiryDate = featuredDiscountDataModel.getExpiryDate();
        this.couponType = featuredDiscountDataModel.getCouponType();
        this.flatPrice = featuredDiscountDataModel.getFlatPrice();
        // Percent wins over flat price: percentOff "20" gives "Flat 20% OFF" even when flatPrice
        // is also set. The zero test is a string comparison with "0", so "00" or "0.0" count as
        // non-zero, and "00" yields "Flat 00% OFF".
        if (!AppUtils.isEmpty(featuredDiscountDataModel.getPercentOff()) && !"0".equals(featuredDiscountDataModel.getPercentOff())) {
            this.couponMessage = "Flat " + featuredDiscountDataModel.getPercentOff() + "% OFF";
        } else if (!AppUtils.isEmpty(featuredDiscountDataModel.getFlatPrice()) && !"0".equals(featuredDiscountDataModel.getFlatPrice())) {
            this.couponMessage = "Flat " + featuredDiscountDataModel.getFlatPrice() + "/- OFF";
        } else {
            // Neither amount is usable, so the message becomes the empty string rather than null.
            this.couponMessage = "";
        }

    }

    public String getCouponCode() {
        return this.couponCode;
    }

    public String getCouponMessage() {
        return this.couponMessage;
    }

    public String getCouponType() {
        return this.couponType;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public String getFlatPrice() {
        return this.flatPrice;
    }

    public String getId() {
        return this.id;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getItemType() {
        return this.itemType;
    }

    public String getMaxDiscount() {
        return this.maxDiscount;
    }

    public String getPercentOff() {
        return this.percentOff;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponMessage(String couponMessage) {
        this.couponMessage = couponMessage;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFlatPrice(String flatPrice) {
        this.flatPrice = flatPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setMaxDiscount(String maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public void setPercentOff(String percentOff) {
        this.percentOff = percentOff;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
