/*
 * Pairs a preview string with a video string; equality compares both.
 */
package ru.talvira.api.model

data class ApiProductVideo(
    val preview: String,
    val video: String
)
