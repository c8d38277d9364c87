/*
 * Describes a banner and its linked products, which are held as a Set so duplicate ids collapse.
 */
package ru.talvira.api.model

data class ApiBanner(
    val bannerId: Long,
    val type: String,
    val orderNumber: Int,
    val url: String,
    val campaign: String,
    val productIds: Set<Long>,
    val label: String,
    val image: String,
    val legalInfo: ApiProductLegalInfo?,
    val isSocial: Boolean
)
