/*
 * Request data for commenting on a doubt, with image and audio fields.
 */
package com.tornevo.core.model

data class AddDoubtCommentModel(
    val doubtId: String,
    val comment: String,
    val userId: String,
    val userName: String,
    val image: String,
    val audio: String
)
