/*
 * Describes one course as Gson reads it from JSON, with keys bound through the aliased
 * SerializedName annotation. It implements Serializable, so instances can pass through Java
 * serialization.
 */
package com.tornevo.core.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * createdAt and lastModifiedAt are Any and take whatever JSON type arrives, so serializing an
 * instance works only if those runtime values are themselves Serializable. isPaid is an Int, while
 * mrp and price stay Strings.
 */
data class NewCourseModel(
    @b_2("created_at") val createdAt: Any,
    @b_2("description") val description: String,
    @b_2("enable") val enable: String,
    @b_2("exam_category") val examCategory: String,
    @b_2("exam_id") val examId: String,
    @b_2("exam_logo") val examLogo: String,
    @b_2("exam_name") val examName: String,
    @b_2("id") val id: String,
    @b_2("image") val image: String,
    @b_2("is_paid") val isPaid: Int,
    @b_2("last_modified_at") val lastModifiedAt: Any,
    @b_2("mrp") val mrp: String,
    @b_2("price") val price: String,
    @b_2("sortingparam") val sortingparam: String,
    @b_2("title") val title: String,
    @b_2("validity") val validity: String
) : Serializable
