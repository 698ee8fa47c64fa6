package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AudioModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("download_link")
    private String downloadLink;

    /**
     * The audio link. It arrives as an encrypted string; decryption is not part of the model, so
     * the stored link is returned as it is.
     */
    public String getDecryptedDownloadLink() {
        return this.downloadLink;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDownloadLink() {
        return this.downloadLink;
    }
}
