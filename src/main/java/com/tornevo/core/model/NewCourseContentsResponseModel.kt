/*
 * Wraps one response: the content entries in data, plus message, a numeric status and a total
 * count.
 */
package com.tornevo.core.model

import com.google.gson.annotations.SerializedName as b_2

data class NewCourseContentsResponseModel(
    @b_2("data") val data: List<NewCourseContentsModel>,
    @b_2("message") val message: String,
    @b_2("status") val status: Int,
    @b_2("total") val total: Int
)
