/*
 * Holds one comment on a doubt: the author's id and name, the text, a timestamp and an approval
 * flag as longs, plus a doubt id and an image link. The five-argument constructor leaves doubtId
 * and imageLink null, so those two are filled later through their setters. The no-argument
 * constructor leaves every string null and both longs at zero. There are no JSON annotations, so
 * Gson, if used, maps by the Java field names.
 */
package com.tornevo.core.model;

public class DoubtCommentModel {
    private String doubtId;
    private String imageLink;
    private long approvalFlag;
    private String comment;
    /**
     * The unit is not fixed in this class; it stores whatever long the caller passes.
     */
    private long commentTimeStamp;
    private String userId;
    private String userName;

    public DoubtCommentModel(long approvalFlag, String comment, long commentTimeStamp, String userId, String userName) {
        this.approvalFlag = approvalFlag;
        this.comment = comment;
        this.commentTimeStamp = commentTimeStamp;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "DoubtCommentModel{" +
                "approvalFlag=" + approvalFlag +
                ", comment='" + comment + '\'' +
                ", commentTimeStamp=" + commentTimeStamp +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", doubtId='" + doubtId + '\'' +
                ", imageLink='" + imageLink + '\'' +
                '}';
    }

    public DoubtCommentModel() {
    }

    public long getApprovalFlag() {
        return this.approvalFlag;
    }

    public String getComment() {
        return this.comment;
    }

    public long getCommentTimeStamp() {
        return this.commentTimeStamp;
    }

    public String getDoubtId() {
        return this.doubtId;
    }

    public String getImageLink() {
        return this.imageLink;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * Accepts an int and widens it into the long field, so this setter cannot store a value
     * outside int range, though the constructor takes any long.
     */
    public void setApprovalFlag(int i) {
        this.approvalFlag = i;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentTimeStamp(long commentTimeStamp) {
        this.commentTimeStamp = commentTimeStamp;
    }

    public void setDoubtId(String doubtId) {
        this.doubtId = doubtId;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
