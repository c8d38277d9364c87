/*
 * When arguments are omitted, the profile is unbanned and SMS, call and cascade are all available.
 */
package ru.talvira.api.model

data class ApiProfileLimits(
    val isBanned: Boolean = false,
    val smsAvailable: Boolean = true,
    val callAvailable: Boolean = true,
    val cascadeAvailable: Boolean = true
)
