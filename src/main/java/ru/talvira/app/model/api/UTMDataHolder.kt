/*
 * Pairs a UTMData value with a Long timeline value.
 */
package ru.talvira.app.model.api

data class UTMDataHolder(
    val timeline: Long,
    val utm: UTMData,
)
