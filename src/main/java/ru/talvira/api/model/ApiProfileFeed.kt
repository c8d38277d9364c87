/*
 * One profile feed entry: text, optional action link, images, ads flag and legal info.
 */
package ru.talvira.api.model

data class ApiProfileFeed(
    val title: String,
    val body: String,
    val actionText: String?,
    val actionUrl: String?,
    val imageInfo: ApiImageInfo?,
    val iconInfo: ApiImageInfo?,
    val isAds: Boolean,
    val legalInfo: ApiProductLegalInfo?,
    val createdAt: Long
)
