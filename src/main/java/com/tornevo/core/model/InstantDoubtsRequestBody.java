/*
 * A request body whose single field Gson writes under the key image_url. The field is set only
 * through the constructor.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class InstantDoubtsRequestBody {
    @SerializedName("image_url")
    private String imageUrl;

    public InstantDoubtsRequestBody(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
}
