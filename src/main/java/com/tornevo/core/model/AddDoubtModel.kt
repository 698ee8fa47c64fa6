/*
 * Request data for posting a new doubt, naming its exam, course, teacher and author.
 */
package com.tornevo.core.model

data class AddDoubtModel(
    val doubt: String,
    val examId: String,
    val userId: String,
    val userName: String,
    val courseId: String,
    val teacherId: String,
    val image: String,
    val teacherName: String,
    val audio: String
)
