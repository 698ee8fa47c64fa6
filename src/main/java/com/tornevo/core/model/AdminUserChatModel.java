/*
 * Holds one admin–user chat message as plain fields with Lombok getters and setters. Unlike
 * AUUIChatModel, it keeps userTime as a String and adds an untyped postedAt value. The no-argument
 * constructor gives an empty instance to be filled field by field, and @Keep keeps the class
 * through code shrinking.
 */
package com.tornevo.core.model;

import androidx.annotation.Keep;

import lombok.Getter;
import lombok.Setter;

@Keep
@Getter
@Setter
public class AdminUserChatModel {
    /**
     * Typed as Object, so any value can be stored here; readers must check its runtime type before
     * use.
     */
    private Object postedAt;
    private String readStatus;

    private String image;
    private String userComment;
    private String userEmail;
    private String userFlag;
    private String userId;
    private String userName;
    private String userPhone;
    private String userTime;

    public AdminUserChatModel(){

    }

    @Override
    public String toString() {
        return "AdminUserChatModel{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userComment='" + userComment + '\'' +
                ", userFlag='" + userFlag + '\'' +
                ", userTime='" + userTime + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", postedAt=" + postedAt +
                ", readStatus='" + readStatus + '\'' +
                ", image='" + image + '\'' +
                '}';
    }

    /**
     * postedAt comes right after userTime and before the contact fields. Most arguments are
     * Strings, so a swapped argument still compiles.
     */
    public AdminUserChatModel(String userId, String userName, String userComment, String userFlag, String userTime, Object postedAt, String userEmail, String userPhone, String readStatus, String image) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.userTime = userTime;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.postedAt = postedAt;
        this.readStatus = readStatus;
        this.image = image;
    }

}
