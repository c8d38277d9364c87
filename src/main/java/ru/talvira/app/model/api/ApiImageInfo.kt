/*
 * Image data with optional url and blurhash, required hash, width, height.
 */
package ru.talvira.app.model.api

data class ApiImageInfo(
    val url: String?,
    val hash: String,
    val blurhash: String?,
    val width: Int,
    val height: Int,
)
