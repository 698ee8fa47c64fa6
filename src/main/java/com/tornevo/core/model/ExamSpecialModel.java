/*
 * Holds one listed item with a title, timing, live status, counts, duration and two links, filled
 * by Gson or by the ten-argument constructor. The link and download link are kept in stored form
 * and decrypted by their getters on each call. The setters store text as given, so any value set
 * here must already be in that stored form. Through Serializable, an instance travels with its
 * links still in stored form.
 */
package com.tornevo.core.model;

import crypto.Decryptor;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ExamSpecialModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("link")
    private String link;
    @SerializedName("download_link")
    private String downloadLink;
    @SerializedName("title")
    private String title;
    @SerializedName("date_and_time")
    private String dateAndTime;
    @SerializedName("live_status")
    private String liveStatus;
    @SerializedName("views")
    private String views;
    @SerializedName("likes")
    private String likes;
    @SerializedName("published")
    private String published;
    @SerializedName("duration")
    private String duration;

    /**
     * Leaves every field null until Gson or the setters fill them.
     */
    public ExamSpecialModel() {
    }

    /**
     * Prints the stored link text, not the decrypted form, under the label EPSpecial.
     */
    @Override
    public String toString() {
        return "EPSpecial{" +
                "id='" + id + '\'' +
                ", link='" + link + '\'' +
                ", downloadLink='" + downloadLink + '\'' +
                ", title='" + title + '\'' +
                ", dateAndTime='" + dateAndTime + '\'' +
                ", liveStatus='" + liveStatus + '\'' +
                ", views='" + views + '\'' +
                ", likes='" + likes + '\'' +
                ", published='" + published + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }

    public ExamSpecialModel(String id, String link, String downloadLink, String title, String dateAndTime, String liveStatus, String views, String likes, String published, String duration) {
        this.id = id;
        this.link = link;
        this.downloadLink = downloadLink;
        this.title = title;
        this.dateAndTime = dateAndTime;
        this.liveStatus = liveStatus;
        this.views = views;
        this.likes = likes;
        this.published = published;
        this.duration = duration;
    }

    public String getDateAndTime() {
        return this.dateAndTime;
    }

    public String getDownloadLink() {
        // Passes the stored value straight to Decryptor.decrypt with no emptiness check, so a null
        // field reaches the decryptor as null.
        return Decryptor.decrypt(this.downloadLink);
    }

    public String getId() {
        return this.id;
    }

    public String getLink() {
        // Decrypts on each call; the result is never cached in the model.
        return Decryptor.decrypt(this.link);
    }

    public String getLiveStatus() {
        return this.liveStatus;
    }

    public String getTitle() {
        return this.title;
    }

    public String getViews() {
        return this.views;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
