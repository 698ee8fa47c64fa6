/*
 * Holds a rank and a total as Integer values, each null rather than 0 when its key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class RankModel {
    @SerializedName("rank")
    private Integer rank;

    @SerializedName("total")
    private Integer total;

    public Integer getRank() {
        return this.rank;
    }

    public Integer getTotal() {
        return this.total;
    }
}
