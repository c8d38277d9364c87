/*
 * Image metadata with a required hash and size, while url and blurhash may be null.
 */
package ru.talvira.api.model

data class ApiImageInfo(
    val url: String?,
    val hash: String,
    val blurhash: String?,
    val width: Int,
    val height: Int,
)
