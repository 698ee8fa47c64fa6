/*
 * Models one node of a comment thread: the commenter's id and name, the comment text, a posting
 * time, and a list of replies. Each reply is itself a RecordedCommentModel, so a thread nests to
 * any depth. Instances come from Gson through the no-argument constructor or are built with the
 * five-argument one.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecordedCommentModel {

    @SerializedName("userId")
    private String userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("userComment")
    private String userComment;

    /**
     * Typed Object, so its runtime class depends on the JSON. With Gson's default settings a
     * number becomes a Double, a string a String and an object a map, so callers must check the
     * type before casting.
     */
    @SerializedName("postedAt")
    private Object postedAt;

    @SerializedName("replies")
    private List<RecordedCommentModel> replies;

    public RecordedCommentModel() {
    }

    @Override
    public String toString() {
        // Appending replies calls toString on each nested reply in turn, so printing one comment
        // walks its whole thread.
        return "RecordedCommentModel{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userComment='" + userComment + '\'' +
                ", postedAt=" + postedAt +
                ", replies=" + replies +
                '}';
    }

    public RecordedCommentModel(
            String userId,
            String userName,
            String userComment,
            Object postedAt,
            List<RecordedCommentModel> replies
    ) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.postedAt = postedAt;
        this.replies = replies;
    }

    public Object getPostedAt() {
        return postedAt;
    }

    public List<RecordedCommentModel> getReplies() {
        return replies;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setPostedAt(Object postedAt) {
        this.postedAt = postedAt;
    }

    public void setReplies(List<RecordedCommentModel> replies) {
        this.replies = replies;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
