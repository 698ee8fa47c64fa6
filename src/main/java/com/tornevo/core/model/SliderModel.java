/*
 * Holds one slider entry: an id, title, image, url, a type flag, an item id, an optional nested
 * AllRecordModel and a download link. All of these are read by Gson and stay null when their keys
 * are absent. The class is Serializable, so Java serialization of an instance whose specialClass
 * is set also needs AllRecordModel to be serializable.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SliderModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("url")
    private String url;

    /**
     * The type flag is kept as a raw String; the class does no parsing or checks on it.
     */
    @SerializedName("typeflag")
    private String typeflag;

    @SerializedName("itemid")
    private String itemid;

    /**
     * A whole nested JSON object under "special_class", not an id; it is null when the key is
     * absent.
     */
    @SerializedName("special_class")
    private AllRecordModel specialClass;

    @SerializedName("download_link")
    private String downloadLink;

    /**
     * The slider's video link. It arrives as an encrypted string; decryption is not part of the
     * model, so the stored link is returned as it is.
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

    public String getImage() {
        return this.image;
    }

    public String getUrl() {
        return this.url;
    }

    public String getTypeflag() {
        return this.typeflag;
    }

    public String getItemid() {
        return this.itemid;
    }

    public AllRecordModel getSpecialClass() {
        return this.specialClass;
    }

    /**
     * Reads the same field as getDecryptedDownloadLink, so the two getters always return the same
     * value.
     */
    public String getDownloadLink() {
        return this.downloadLink;
    }
}
