/*
 * Holds a store search reply as Gson reads it from JSON: a numeric status, a message, and the list
 * under the "product_records" key, each returned as is by a read-only getter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class StoreSearchResponseModel {
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("product_records")
    private List<ProductDataItem> productRecords;

    public Integer getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public List<ProductDataItem> getProductRecords() {
        return this.productRecords;
    }
}
