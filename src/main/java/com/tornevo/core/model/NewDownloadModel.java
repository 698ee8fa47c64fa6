/*
 * Describes one downloaded item and where it is saved. The constructor fixes the id, title, link,
 * type, status, expiry and course fields. The saved path, encryption, recording type and quiz
 * title id can still be changed through setters. The @SerializedName keys let Gson write the
 * object to JSON or read it back.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class NewDownloadModel {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("download_link")
    private String downloadLink;

    @SerializedName("saved_path")
    private String savedPath;

    @SerializedName("type")
    private String type;

    @SerializedName("encryption")
    private String encryption;

    @SerializedName("download_status")
    private String downloadStatus;

    @SerializedName("expiry_date")
    private String expiryDate;

    @SerializedName("course_id")
    private String courseId;

    @SerializedName("yt_flag")
    private String ytFlag;

    /**
     * Takes eleven values in field order. recordingType and quizTitleId are not parameters, so
     * they start as null until their setters run.
     */
    public NewDownloadModel(String id, String title, String thumbnail, String downloadLink, String savedPath, String type, String encryption, String downloadStatus, String expiryDate, String courseId, String ytFlag) {
        this.id = id;
        this.title = title;
        this.thumbnail = thumbnail;
        this.downloadLink = downloadLink;
        this.savedPath = savedPath;
        this.type = type;
        this.encryption = encryption;
        this.downloadStatus = downloadStatus;
        this.expiryDate = expiryDate;
        this.courseId = courseId;
        this.ytFlag = ytFlag;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getDownloadLink() {
        return this.downloadLink;
    }

    public String getSavedPath() {
        return this.savedPath;
    }

    /**
     * The saved path can be recorded or replaced after construction, unlike most constructor
     * fields.
     */
    public void setSavedPath(String savedPath) {
        this.savedPath = savedPath;
    }

    public String getType() {
        return this.type;
    }

    public String getEncryption() {
        return this.encryption;
    }

    public String getDownloadStatus() {
        return this.downloadStatus;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public String getYtFlag() {
        return this.ytFlag;
    }

    /**
     * Encryption is the other constructor field that can change after the object is built.
     */
    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    @com.google.gson.annotations.SerializedName("recording_type")
    private String recordingType;

    @com.google.gson.annotations.SerializedName("quiz_title_id")
    private String quizTitleId;

    public String getRecordingType() {
        return recordingType;
    }

    public void setRecordingType(String recordingType) {
        this.recordingType = recordingType;
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    public void setQuizTitleId(String quizTitleId) {
        this.quizTitleId = quizTitleId;
    }

    @Override
    public String toString() {
        // Lists only the eleven constructor fields, so recordingType and quizTitleId never appear
        // in this output.
        return "NewDownloadModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", downloadLink='" + downloadLink + '\'' +
                ", savedPath='" + savedPath + '\'' +
                ", type='" + type + '\'' +
                ", encryption='" + encryption + '\'' +
                ", downloadStatus='" + downloadStatus + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", courseId='" + courseId + '\'' +
                ", ytFlag='" + ytFlag + '\'' +
                '}';
    }
}
