/*
 * Holds a store order's identifiers and delivery details as sixteen String fields mapped to JSON
 * keys. There are two constructors: the empty one leaves every field null for Gson to fill, and
 * the thirteen-argument one sets the delivery details but leaves purchaseId, color and size null.
 * There are no setters, so fields not given to a constructor can only arrive through Gson. The
 * class is Serializable so an instance can be passed on through Java serialization.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class StoreOrderModel implements Serializable {
    @SerializedName("purchase_id")
    private String purchaseId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    /**
     * The Java name differs from the key "phone_number_2"; when tracing JSON, search for the key
     * rather than for the field name.
     */
    @SerializedName("phone_number_2")
    private String phone2;

    @SerializedName("city")
    private String city;

    @SerializedName("landmark")
    private String landmark;

    @SerializedName("state")
    private String state;

    @SerializedName("address")
    private String address;

    /**
     * Mapped to the key "pincode", in lower case without the capital C of the field name.
     */
    @SerializedName("pincode")
    private String pinCode;

    /**
     * Mapped to the key "post_office", not "post".
     */
    @SerializedName("post_office")
    private String post;

    @SerializedName("care_of")
    private String careOf;

    @SerializedName("color")
    private String color;

    @SerializedName("size")
    private String size;

    /**
     * Sent as text, so the caller formats any number before passing it in.
     */
    @SerializedName("quantity")
    private String quantity;

    /**
     * Leaves all sixteen fields null; Gson can use this constructor when it reads an order from
     * JSON.
     */
    public StoreOrderModel() {
    }

    /** The delivery details of a book order as the order form takes them (no purchase yet). */
    public StoreOrderModel(String userId, String productId, String email, String phone, String phone2, String city, String landmark,
                           String state, String address, String pinCode, String post, String careOf, String quantity) {
        // The thirteen arguments are all Strings set in declaration order, so the compiler cannot
        // catch swapped values; with Gson's default settings, the null purchaseId, color and size
        // are left out of the JSON this object produces.
        this.userId = userId;
        this.productId = productId;
        this.email = email;
        this.phone = phone;
        this.phone2 = phone2;
        this.city = city;
        this.landmark = landmark;
        this.state = state;
        this.address = address;
        this.pinCode = pinCode;
        this.post = post;
        this.careOf = careOf;
        this.quantity = quantity;
    }

    public String getPurchaseId() {
        return this.purchaseId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getEmail() {
        return this.email;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPhone2() {
        return this.phone2;
    }

    public String getCity() {
        return this.city;
    }

    public String getLandmark() {
        return this.landmark;
    }

    public String getState() {
        return this.state;
    }

    public String getAddress() {
        return this.address;
    }

    public String getPinCode() {
        return this.pinCode;
    }

    public String getPost() {
        return this.post;
    }

    public String getCareOf() {
        return this.careOf;
    }

    public String getColor() {
        return this.color;
    }

    public String getSize() {
        return this.size;
    }

    public String getQuantity() {
        return this.quantity;
    }

    /**
     * Prints every field, including email, phones and the full address, so logging an instance
     * writes that personal data to the log.
     */
    @Override
    public String toString() {
        return "StoreOrderModel{" +
                "purchaseId='" + purchaseId + '\'' +
                ", userId='" + userId + '\'' +
                ", productId='" + productId + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", phone2='" + phone2 + '\'' +
                ", city='" + city + '\'' +
                ", landmark='" + landmark + '\'' +
                ", state='" + state + '\'' +
                ", address='" + address + '\'' +
                ", pinCode='" + pinCode + '\'' +
                ", post='" + post + '\'' +
                ", careOf='" + careOf + '\'' +
                ", color='" + color + '\'' +
                ", size='" + size + '\'' +
                ", quantity='" + quantity + '\'' +
                '}';
    }
}
