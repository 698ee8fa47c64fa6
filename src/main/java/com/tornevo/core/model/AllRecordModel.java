/*
 * Holds one recorded or live class item as Gson reads it from a record-list reply, with its
 * playback links, flags and folder data. Gson fills the annotated fields directly, while the two
 * constructors build an item by hand, either from an id, title and link or from a YouTube-class
 * record. After creation only the thumbnail, image URL, current URL and secondary URL can be
 * changed. It is Serializable, so a whole item can be written out together with its lists and
 * special course.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import utils.AppUtils;

public class AllRecordModel implements Serializable {
    /**
     * Any key absent from the JSON leaves its field at the Java default: null for the strings,
     * lists and special course, 0 for ytFlag and false for showQualities.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("course_id")
    private String courseId;

    /**
     * Kept as an int here, while AllRecordYoutubeClassModel holds the same key as a String; the
     * second constructor converts it.
     */
    @SerializedName("yt_flag")
    private int ytFlag;

    @SerializedName("recording_type")
    private String recordingType;

    @SerializedName("quiz_title_id")
    private String quizTitleId;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("file_link")
    private String fileLink;

    @SerializedName("embed_url")
    private String embedUrl;

    @SerializedName("media_id")
    private String mediaId;

    @SerializedName("download_link")
    private String downloadLink;

    @SerializedName("download_link2")
    private String downloadLink2;

    /**
     * Each list getter returns this same list object, so a caller that changes it changes this
     * item; either list may be null.
     */
    @SerializedName("download_links")
    private List<QualityModel> download_links;

    /**
     * Under Java serialization the list elements are written with this item, so QualityModel and
     * EncryptedRecordModel objects must be serializable when present.
     */
    @SerializedName("encrypted_links")
    private List<EncryptedRecordModel> encryptedLinks;

    @SerializedName("video_key")
    private String videoKey;

    @SerializedName("current_url")
    private String currentUrl;

    @SerializedName("secondary_url")
    private String secondaryUrl;

    @SerializedName("show_qualities")
    private boolean showQualities;

    @SerializedName("is_premiere")
    private String isPremiere;

    @SerializedName("recording_schedule")
    private String recordingSchedule;

    @SerializedName("video_id")
    private String videoId;

    @SerializedName("live_rewind_enable")
    private String liveRewindEnable;

    @SerializedName("chat_status")
    private String chatStatus;

    @SerializedName("live_quiz_id")
    private String liveQuizId;

    /**
     * Every field except these three stays at its default, so ytFlag is 0 and the lists are null.
     */
    public AllRecordModel(String id, String title, String downloadLink) {
        this.id = id;
        this.title = title;
        this.downloadLink = downloadLink;
    }

    /**
     * A YouTube-class record played from its download link: id, title and course come from the
     * record.
     */
    public AllRecordModel(AllRecordYoutubeClassModel record, String downloadLink, String downloadLink2, String thumbnail) {
        // The record must not be null; fields this constructor does not copy, such as video id and
        // chat status, stay null.
        this.id = record.getId();
        this.title = record.getTitle();
        this.courseId = record.getCourseId();
        // A null or empty flag becomes 0 and "1" becomes 1, but non-numeric text such as "yes"
        // makes parseInt throw NumberFormatException out of the constructor.
        this.ytFlag = AppUtils.isNullOrEmpty(record.getYtFlag()) ? 0 : Integer.parseInt(record.getYtFlag());
        this.downloadLink = downloadLink;
        this.downloadLink2 = downloadLink2;
        this.thumbnail = thumbnail;
    }

    /**
     * Same value as getFileLink; both read fileLink.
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

    public int getYtFlag() {
        return this.ytFlag;
    }

    public String getRecordingType() {
        return this.recordingType;
    }

    public String getQuizTitleId() {
        return this.quizTitleId;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getFileLink() {
        return this.fileLink;
    }

    public String getEmbedUrl() {
        return this.embedUrl;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public String getDownloadLink() {
        return this.downloadLink;
    }

    public String getDownloadLink2() {
        return this.downloadLink2;
    }

    public List<QualityModel> getDownload_links() {
        return this.download_links;
    }

    public List<EncryptedRecordModel> getEncryptedLinks() {
        return this.encryptedLinks;
    }

    public String getVideoKey() {
        return this.videoKey;
    }

    public String getCurrentUrl() {
        return this.currentUrl;
    }

    public String getSecondaryUrl() {
        return this.secondaryUrl;
    }

    /**
     * False when show_qualities is absent or false in the JSON.
     */
    public boolean isShowQualities() {
        return this.showQualities;
    }

    public String getIsPremiere() {
        return this.isPremiere;
    }

    public String getRecordingSchedule() {
        return this.recordingSchedule;
    }

    public String getVideoId() {
        return this.videoId;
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

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Prints the fields down to liveQuizId only, so parentId, type and specialCourse are left out;
     * ytFlag is quoted like the strings even though it is an int.
     */
    @Override
    public String toString() {
        return "AllRecordModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", courseId='" + courseId + '\'' +
                ", ytFlag='" + ytFlag + '\'' +
                ", recordingType='" + recordingType + '\'' +
                ", quizTitleId='" + quizTitleId + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", fileLink='" + fileLink + '\'' +
                ", embedUrl='" + embedUrl + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", downloadLink='" + downloadLink + '\'' +
                ", downloadLink2='" + downloadLink2 + '\'' +
                ", download_links=" + download_links +
                ", encryptedLinks=" + encryptedLinks +
                ", videoKey='" + videoKey + '\'' +
                ", currentUrl='" + currentUrl + '\'' +
                ", secondaryUrl='" + secondaryUrl + '\'' +
                ", showQualities=" + showQualities +
                ", isPremiere='" + isPremiere + '\'' +
                ", recordingSchedule='" + recordingSchedule + '\'' +
                ", videoId='" + videoId + '\'' +
                ", liveRewindEnable='" + liveRewindEnable + '\'' +
                ", chatStatus='" + chatStatus + '\'' +
                ", liveQuizId='" + liveQuizId + '\'' +
                '}';
    }
    /** Folder the item sits in, and its kind ("folder" for a sub-folder) in a folder course. */
    @SerializedName("parent_id")
    private String parentId;

    @SerializedName("type")
    private String type;

    public String getParentId() {
        return this.parentId;
    }

    public String getType() {
        return this.type;
    }

    /**
     * A URL changed here stays on this object and goes out with it when it is serialized.
     */
    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public void setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
    }

    /**
     * When present it is serialized with this item, so SpecialCourseModel must be Serializable
     * then, or writing the item throws NotSerializableException.
     */
    @SerializedName("special_course")
    private SpecialCourseModel specialCourse;

    /** The course a special class belongs to (shown on the live screen's header). */
    public SpecialCourseModel getSpecialCourse() {
        return this.specialCourse;
    }
}
