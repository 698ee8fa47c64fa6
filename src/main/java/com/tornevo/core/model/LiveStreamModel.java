/*
 * Pairs a quality label with a stream path. It is Serializable because the Serializable
 * LiveVideoModel holds a list of these.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LiveStreamModel implements Serializable {
    @SerializedName("quality")
    private String quality;

    @SerializedName("path")
    private String path;

    public String getQuality() {
        return this.quality;
    }

    public String getPath() {
        return this.path;
    }
}
