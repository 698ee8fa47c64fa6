/*
 * Carries one chat message with its sender's details and exposes it through the ChatMessage and
 * ChatMessageContent interfaces. The comment becomes the text, the user becomes the author, the
 * image becomes the image URL, and userTime becomes the creation date. Lombok generates getters
 * and setters for every field, and @Keep keeps the class through code shrinking.
 */
package com.tornevo.core.model;

import androidx.annotation.Keep;

import chat.ChatMessage;
import chat.ChatMessageContent;
import chat.MessageAuthor;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Keep
@Getter
@Setter
public class AUUIChatModel implements ChatMessageContent, ChatMessage {

    private String readStatus;

    private String userComment;
    private String userEmail;
    private String userFlag;
    private String userId;
    private String userName;
    private String userPhone;
    /**
     * Read by getCreatedAt as milliseconds since the epoch.
     */
    private Long userTime;
    /**
     * Returned by getUser as the MessageAuthor, so ChatUser must implement that interface.
     */
    private ChatUser user;
    private String image;

    public AUUIChatModel(){

    }

    @Override
    public String toString() {
        return "AUUIChatModel{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userComment='" + userComment + '\'' +
                ", userFlag='" + userFlag + '\'' +
                ", userTime=" + userTime +
                ", userEmail='" + userEmail + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", user=" + user +
                ", readStatus='" + readStatus + '\'' +
                ", image='" + image + '\'' +
                '}';
    }

    /**
     * Parameter order differs from field order: user comes before userEmail, userPhone and
     * readStatus. Most arguments are Strings, so a swapped argument still compiles.
     */
    public AUUIChatModel(String userId, String userName, String userComment, String userFlag, Long userTime, ChatUser user, String userEmail, String userPhone, String readStatus, String image) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.userFlag = userFlag;
        this.userTime = userTime;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.user = user;
        this.readStatus = readStatus;
        this.image = image;
    }

    @Override
    public Date getCreatedAt() {
        // A null userTime throws NullPointerException when it is unboxed here.
        return new Date(userTime);
    }

    /**
     * The sender's userId doubles as the message id.
     */
    public String getId() {
        return userId;
    }

    @Override
    public String getImageUrl() {
        String imageUrl = image;
        return imageUrl == null ? null : imageUrl;
    }

    @Override
    public String getText() {
        return userComment;
    }

    @Override
    public MessageAuthor getUser() {
        return user;
    }

}
