package ru.talvira.api.model

/**
 * Data class equality compares both hash and webPath, not hash alone.
 */
data class ApiUploadedImage(
    val hash: String,
    val webPath: String
)
