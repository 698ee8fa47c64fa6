/*
 * Holds one YouTube class item as Gson reads it, with every field as a String, flags included.
 * AllRecordModel's second constructor copies its id, title, course id and yt flag, parsing the
 * flag into an int, and takes the links and thumbnail as separate arguments. It is Serializable,
 * so a whole item can be written out or passed along.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AllRecordYoutubeClassModel implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("course_id")
    private String courseId;

    @SerializedName("video_id")
    private String videoId;

    /**
     * Must be null, empty or a whole number, since AllRecordModel's constructor passes any other
     * text to Integer.parseInt, which throws.
     */
    @SerializedName("yt_flag")
    private String ytFlag;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("file_link")
    private String file_link;

    /**
     * Not read by AllRecordModel's constructor, which takes its download links as arguments.
     */
    @SerializedName("download_link")
    private String download_link;

    @SerializedName("save_flag")
    private String save_flag;

    @SerializedName("chat_status")
    private String chatStatus;

    @SerializedName("is_premiere")
    private String isPremiere;

    @SerializedName("recording_schedule")
    private String recordingSchedule;

    @SerializedName("live_rewind_enable")
    private String liveRewindEnable;

    @SerializedName("live_quiz_id")
    private String liveQuizId;

    /**
     * Same value as getFile_link; both read file_link.
     */
    public String getFileLink() {
        return this.file_link;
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

    public String getYtFlag() {
        return this.ytFlag;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getFile_link() {
        return this.file_link;
    }

    public String getDownload_link() {
        return this.download_link;
    }

    public String getSave_flag() {
        return this.save_flag;
    }

    public String getChatStatus() {
        return this.chatStatus;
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

    public String getLiveQuizId() {
        return this.liveQuizId;
    }
}
