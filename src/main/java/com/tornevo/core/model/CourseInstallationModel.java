/*
 * Describes one instalment of a course: number, price, validity and two integer flags. Every field
 * except validity is a primitive, so a missing key gives 0 or 0.0 rather than null, and a flag of
 * 0 cannot be told from an absent one.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CourseInstallationModel implements Serializable {
    @SerializedName("ins_no")
    private int insNo;

    @SerializedName("ins_price")
    private double insPrice;

    @SerializedName("ins_validity")
    private String insValidity;

    @SerializedName("ins_ispaid")
    private int insIspaid;

    @SerializedName("ins_canselect")
    private int insCanselect;

    public int getInsNo() {
        return this.insNo;
    }

    public double getInsPrice() {
        return this.insPrice;
    }

    public String getInsValidity() {
        return this.insValidity;
    }

    public int getInsIspaid() {
        return this.insIspaid;
    }

    public int getInsCanselect() {
        return this.insCanselect;
    }
}
