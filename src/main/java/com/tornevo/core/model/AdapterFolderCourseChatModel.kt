/*
 * Adapts one chat comment to the ChatMessage and ChatEntry interfaces, so list code reads its
 * text, author, time and image through them.
 */
package com.tornevo.core.model

import chat.ChatAuthor
import chat.ChatEntry
import chat.ChatMessage

import utils.AppUtils

import java.util.Date

data class AdapterFolderCourseChatModel(
    var userId: String,
    var userName: String,
    var userComment: String,
    var userFlag: String,
    var postedAt: Long,
    private val user: ChatUser,
    var image: String?
) : ChatMessage, ChatEntry {

    override fun getCreatedAt(): Date {
        // postedAt is taken as epoch milliseconds, as the Date constructor expects.
        return Date(postedAt)
    }

    fun getId() : String{
        return userId
    }

    override fun getImageUrl(): String?{
        // An image string that AppUtils.isNullOrEmpty rejects is reported as null, so callers
        // treat the message as having no image.
        return if (AppUtils.isNullOrEmpty(image))
            null
        else
            image
    }

    override fun getText(): String {
        return userComment
    }

    override fun getUser(): ChatAuthor {
        return user
    }

    override fun toString(): String {
        return "AdapterFolderCourseChatModel(userId='$userId', userName='$userName', userComment='$userComment', userFlag=$userFlag, postedAt=$postedAt, user=$user, image=$image)"
    }

}
