package com.tornevo.core.model;

import crypto.Decryptor;

import json.JsonKey;

/**
 * link and download_link are stored encrypted. Their getters decrypt on every call and their
 * setters take the encrypted form.
 */
public class FeatureVideoModel {
    @JsonKey("chat_status")
    private String chatStatus;
    @JsonKey("id")
    private String id;
    @JsonKey("title")
    private String title;
    @JsonKey("link")
    private String link;
    @JsonKey("likes")
    private String likes;
    @JsonKey("views")
    private String views;
    @JsonKey("live_status")
    private String live_status;
    @JsonKey("published")
    private String published;
    @JsonKey("duration")
    private String duration;
    @JsonKey("date_and_time")
    private String date_and_time;
    @JsonKey("download_link")
    private String download_link;

    /**
     * Argument order (id, link, title, date_and_time, live_status, download_link, views, likes,
     * published, duration) differs from the field order. All are strings, so a misplaced argument
     * still compiles. chatStatus is not set here.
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
     * Decrypts the stored value each call.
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
     * Expects the encrypted value, since getLink decrypts it.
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
