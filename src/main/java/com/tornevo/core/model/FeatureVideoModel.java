/*
 * Maps a featured entry from JSON keys to string fields, including chat status, counts, live
 * status, duration and two links. The link and download link stay in stored form and are decrypted
 * by their getters on every call, while the setters store text unchanged. Several fields keep the
 * snake_case spelling of their JSON keys, and their getters and setters follow those names.
 */
package com.tornevo.core.model;

import crypto.Decryptor;

import com.google.gson.annotations.SerializedName;

public class FeatureVideoModel {
    /**
     * Not set by the constructor, so it stays null until Gson or setChatStatus fills it.
     */
    @SerializedName("chat_status")
    private String chatStatus;
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("link")
    private String link;
    @SerializedName("likes")
    private String likes;
    @SerializedName("views")
    private String views;
    @SerializedName("live_status")
    private String live_status;
    @SerializedName("published")
    private String published;
    @SerializedName("duration")
    private String duration;
    @SerializedName("date_and_time")
    private String date_and_time;
    @SerializedName("download_link")
    private String download_link;

    /**
     * Parameter order differs from field order: date_and_time comes fourth and download_link
     * sixth, after link and title. Since every argument is a String, one passed in the wrong slot
     * still compiles.
     */
    public FeatureVideoModel(String id, String link, String title, String date_and_time, String live_status, String download_link, String views, String likes, String published, String duration) {
        this.id = id;
        this.link = link;
        this.title = title;
        this.likes = likes;
        this.views = views;
        this.live_status = live_status;
        this.published = published;
        this.duration = duration;
        this.date_and_time = date_and_time;
        this.download_link = download_link;
    }

    public String getChatStatus() {
        return this.chatStatus;
    }

    public String getDate_and_time() {
        return this.date_and_time;
    }

    /**
     * Passes the stored text to Decryptor.decrypt with no emptiness check, and the result is never
     * cached.
     */
    public String getDownload_link() {
        return Decryptor.decrypt(this.download_link);
    }

    public String getDuration() {
        return this.duration;
    }

    public String getId() {
        return this.id;
    }

    public String getLikes() {
        return this.likes;
    }

    public String getLink() {
        return Decryptor.decrypt(this.link);
    }

    /**
     * Text as received; this class does not turn it into a boolean.
     */
    public String getLive_status() {
        return this.live_status;
    }

    public String getPublished() {
        return this.published;
    }

    public String getTitle() {
        return this.title;
    }

    public String getViews() {
        return this.views;
    }

    public void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }

    public void setDate_and_time(String date_and_time) {
        this.date_and_time = date_and_time;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    /**
     * Stores the text unchanged, and getLink decrypts it, so pass the stored form, not a plain
     * link.
     */
    public void setLink(String link) {
        this.link = link;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
