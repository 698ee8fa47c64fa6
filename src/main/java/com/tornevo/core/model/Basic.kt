/*
 * Holds a flat set of settings that Gson reads from JSON. Each key maps by name to a mutable
 * String property through the SerializedName annotation, imported here under the alias
 * SerializedKey. Nothing in the class reads or checks these values, so code that receives a Basic
 * decides how each string is interpreted.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * Every property is a String, even where the name suggests a number or a switch, such as
 * SLIDER_DELAY or MARKETING_NOTIFICATIONS_DELAY_IN_MINS, so callers must parse or compare the text
 * themselves. Each annotation repeats its property name, so renaming a property in Kotlin leaves
 * the JSON key it binds to unchanged. With no no-argument constructor, Gson may build the object
 * without running the constructor, so a key absent from the JSON can leave a non-null property
 * holding null. As a data class, equals and copy cover all these properties.
 */
data class Basic(
    @SerializedKey("CONTINUOUS_POP_UPS")
    var CONTINUOUS_POP_UPS: String,
    @SerializedKey("ENABLE_TRENDING")
    var ENABLE_TRENDING: String,
    @SerializedKey("HIDE_TIME_FROM_FEED")
    var HIDE_TIME_FROM_FEED: String,
    @SerializedKey("MY_COURSE_IN_MY_ZONE")
    var MY_COURSE_IN_MY_ZONE: String,
    @SerializedKey("NOTES_CATEGORIZED")
    var NOTES_CATEGORIZED: String,
    @SerializedKey("NOTES_TITLE_SCROLLABLE")
    var NOTES_TITLE_SCROLLABLE: String,
    @SerializedKey("PDF_IN_DOWNLOADS")
    var PDF_IN_DOWNLOADS: String,
    @SerializedKey("PDF_NOTES_CATEGORIZED")
    var PDF_NOTES_CATEGORIZED: String,
    @SerializedKey("RECENT_CLASSES_IN_MY_ZONE")
    var RECENT_CLASSES_IN_MY_ZONE: String,
    @SerializedKey("SEPARATE_PURCHASES_IN_MY_PURCHASES")
    var SEPARATE_PURCHASES_IN_MY_PURCHASES: String,
    @SerializedKey("SHOW_EXPIRY_DATE_IN_MY_PURCHASES")
    var SHOW_EXPIRY_DATE_IN_MY_PURCHASES: String,
    @SerializedKey("SHOW_PURCHASE_DATE_IN_MY_PURCHASES")
    var SHOW_PURCHASE_DATE_IN_MY_PURCHASES: String,
    @SerializedKey("SLIDER_DELAY")
    var SLIDER_DELAY: String,
    @SerializedKey("TIMETABLE_IN_MY_ZONE")
    var TIMETABLE_IN_MY_ZONE: String,
    @SerializedKey("VIDEOS_IN_DOWNLOADS")
    var VIDEOS_IN_DOWNLOADS: String,
    @SerializedKey("WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT")
    var WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT: String,
    @SerializedKey("WATER_MARK_FOR_VIDEOS")
    var WATER_MARK_FOR_VIDEOS: String,
    @SerializedKey("MARKETING_NOTIFICATIONS")
    var MARKETING_NOTIFICATIONS: String,
    @SerializedKey("SIGNUP_NOTIFICATIONS")
    var SIGNUP_NOTIFICATIONS: String,
    @SerializedKey("MARKETING_NOTIFICATIONS_DELAY_IN_MINS")
    var MARKETING_NOTIFICATIONS_DELAY_IN_MINS: String,
    @SerializedKey("OFFLINE_DOWNLOAD_VIDEO_PLAY")
    var OFFLINE_DOWNLOAD_VIDEO_PLAY: String,
    @SerializedKey("OTP_MANUAL_ENTRY_ENABLED")
    var OTP_MANUAL_ENTRY_ENABLED: String,
    @SerializedKey("OTP_HASH_KEY")
    var OTP_HASH_KEY: String,
    @SerializedKey("AUTO_READ_OTP")
    var AUTO_READ_OTP: String,
    @SerializedKey("OFFLINE_PLAY_BUFFER")
    var OFFLINE_PLAY_BUFFER: String,
    @SerializedKey("CARD_TYPE_SLIDER")
    var CARD_TYPE_SLIDER: String,
    @SerializedKey("NEW_UI_IN_FOLDER_COURSES")
    var NEW_UI_IN_FOLDER_COURSES: String,
    @SerializedKey("MARKETING_NOTIFICATIONS_FREQUENCY")
    var MARKETING_NOTIFICATIONS_FREQUENCY: String,
    @SerializedKey("FEATURED_FOLDER_COURSES_IN_HOME")
    var FEATURED_FOLDER_COURSES_IN_HOME: String,
    @SerializedKey("FEATURED_NORMAL_COURSES_IN_HOME")
    var FEATURED_NORMAL_COURSES_IN_HOME: String,
    @SerializedKey("APP_LOGO_FOR_SHARING")
    var APP_LOGO_FOR_SHARING: String,
    @SerializedKey("IN_APP_UPDATE")
    var IN_APP_UPDATE: String,
    @SerializedKey("RANDOM_NOTIFICATION_TIME")
    var RANDOM_NOTIFICATION_TIME: String,
    @SerializedKey("ENABLE_RANDOM_NOTIFICATION")
    var ENABLE_RANDOM_NOTIFICATION: String
)
