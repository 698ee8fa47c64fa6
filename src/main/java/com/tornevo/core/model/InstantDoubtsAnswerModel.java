/*
 * Carries one answer record read by Gson: a view id, a video URL prefix, an answer video, OCR
 * text, a chapter and a subject, all as strings.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Instances can be written out with Java serialization. Every field is a String, so no nested type
 * must also be Serializable.
 */
public class InstantDoubtsAnswerModel implements java.io.Serializable {
    @SerializedName("view_id")
    private String viewId;

    @SerializedName("video_url_prefix")
    private String videoUrlPrefix;

    @SerializedName("answer_video")
    private String answerVideo;

    @SerializedName("ocr_text")
    private String ocrText;

    @SerializedName("chapter")
    private String chapter;

    @SerializedName("subject")
    private String subject;

    public String getViewId() {
        return this.viewId;
    }

    public String getVideoUrlPrefix() {
        return this.videoUrlPrefix;
    }

    public String getAnswerVideo() {
        return this.answerVideo;
    }

    public String getOcrText() {
        return this.ocrText;
    }

    public String getChapter() {
        return this.chapter;
    }

    public String getSubject() {
        return this.subject;
    }
}
