/*
 * Holds an order's assembly progress: end-time texts, status, completion percent and expiry flags.
 */
package ru.talvira.app.model.api

data class ApiOrderAssemblyStatus(
    val endsAtText: String,
    val status: String,
    val isExpired: Boolean,
    val percent: Int,
    val labelExpired: String?,
    val endsAtRelativeText: String?,
    val isToday: Boolean
)
