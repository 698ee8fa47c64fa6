/*
 * Holds one counselling offer read from JSON: id, title, price, link and instalment amount, all as
 * strings. Getter names keep the c prefix with the next letter capitalised, for example
 * getCPrice() for c_price. It is Serializable for passing whole instances.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CounsellingDataModel implements Serializable {
    @SerializedName("c_id")
    private String cId;

    @SerializedName("c_title")
    private String cTitle;

    @SerializedName("c_price")
    private String cPrice;

    @SerializedName("c_link")
    private String cLink;

    @SerializedName("installment_amount")
    private String installmentAmount;

    public String getCId() {
        return this.cId;
    }

    public String getCTitle() {
        return this.cTitle;
    }

    public String getCPrice() {
        return this.cPrice;
    }

    public String getCLink() {
        return this.cLink;
    }

    public String getInstallmentAmount() {
        return this.installmentAmount;
    }
}
