/*
 * Models one announce: id, action text, action link and ads flag are required, while content,
 * products and legal info may be null.
 */
package ru.talvira.api.model

data class ApiAnnounce(
    val announceId: Long,
    val title: String?,
    val description: String?,
    val image: String?,
    val imageLink: String?,
    val actionText: String,
    val actionLink: String,
    val products: List<ApiProductSummary>?,
    val isAds: Boolean,
    val legalInfo: ApiProductLegalInfo?
)
