/*
 * Describes one course-content entry as Gson reads it from JSON. Each property is bound to its
 * JSON key through SerializedName, imported under the alias b_2, so a Kotlin name can differ from
 * its snake_case key.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is a String except liveHlsUrls and recordings. Those two are typed Any, so Gson
 * fills them with whatever generic map, list or primitive the JSON holds under those keys, and
 * readers must check the runtime type before use.
 */
data class NewCourseContentsModel(
    @b_2("course_id") val courseId: String,
    @b_2("created_at") val createdAt: String,
    @b_2("creator_id") val creatorId: String,
    @b_2("description") val description: String,
    @b_2("drm_enabled") val drmEnabled: String,
    @b_2("event_date") val eventDate: String,
    @b_2("id") val id: String,
    @b_2("image") val image: String,
    @b_2("last_modified_at") val lastModifiedAt: String,
    @b_2("link") val link: String,
    @b_2("live_hls_urls") val liveHlsUrls: Any,
    @b_2("parent_id") val parentId: String,
    @b_2("recordings") val recordings: Any,
    @b_2("room") val room: String,
    @b_2("rtmp_url") val rtmpUrl: String,
    @b_2("status") val status: String,
    @b_2("stream_status") val streamStatus: String,
    @b_2("title") val title: String,
    @b_2("type") val type: String,
    @b_2("vuid") val vuid: String
)
