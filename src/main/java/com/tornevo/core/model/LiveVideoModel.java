/*
 * Holds one live or recorded video as read from JSON. It carries ids for itself, its course and
 * its video, plus a title, a thumbnail, a date string, file, download and PDF links, and several
 * flags kept as strings. It also holds a list of LiveStreamModel links and a quiz id. It
 * implements Serializable, and its one nested model type, LiveStreamModel, does too.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class LiveVideoModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("course_id")
    private String courseId;

    @SerializedName("video_id")
    private String videoId;

    /**
     * The only int flag here. An absent yt_flag reads as 0, while every other flag in this class
     * is a String that reads as null.
     */
    @SerializedName("yt_flag")
    private int ytFlag;

    @SerializedName("live_type")
    private String liveType;

    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * Kept as raw text, so parsing it into a time is left to the reader.
     */
    @SerializedName("date_and_time")
    private String dateAndTime;

    @SerializedName("file_link")
    private String fileLink;

    @SerializedName("download_link")
    private String downloadLink;

    @SerializedName("pdf_link")
    private String pdfLink;

    @SerializedName("save_flag")
    private String saveFlag;

    /**
     * Null when the reply has no live_stream_links key. Each entry pairs a quality with a path.
     */
    @SerializedName("live_stream_links")
    private List<LiveStreamModel> liveStreamLinks;

    @SerializedName("is_premiere")
    private String isPremiere;

    @SerializedName("recording_schedule")
    private String recordingSchedule;

    @SerializedName("live_rewind_enable")
    private String liveRewindEnable;

    @SerializedName("chat_status")
    private String chatStatus;

    @SerializedName("live_quiz_id")
    private String liveQuizId;

    /**
     * Returns the same fileLink field as getFileLink, so both names reach one value.
     */
    public String getFile_link() {
        return this.fileLink;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public int getYtFlag() {
        return this.ytFlag;
    }

    public String getLiveType() {
        return this.liveType;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getDateAndTime() {
        return this.dateAndTime;
    }

    public String getFileLink() {
        return this.fileLink;
    }

    public String getDownloadLink() {
        return this.downloadLink;
    }

    public String getPdfLink() {
        return this.pdfLink;
    }

    public String getSaveFlag() {
        return this.saveFlag;
    }

    public List<LiveStreamModel> getLiveStreamLinks() {
        return this.liveStreamLinks;
    }

    public String getIsPremiere() {
        return this.isPremiere;
    }

    public String getRecordingSchedule() {
        return this.recordingSchedule;
    }

    public String getLiveRewindEnable() {
        return this.liveRewindEnable;
    }

    public String getChatStatus() {
        return this.chatStatus;
    }

    public String getLiveQuizId() {
        return this.liveQuizId;
    }
}
