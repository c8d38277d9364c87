/*
 * Pairs a UTMData with a Long timeline value in one data class.
 */
package ru.talvira.app.model.storable

data class UTMDataHolder(val timeline: Long, val utm: UTMData)
