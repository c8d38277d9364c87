/*
 * Immutable profile record for one user; being a data class, it gets equals, hashCode and copy
 * built from its fields.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * Both addresses and the order-block end time are nullable, so they may be absent.
 */
data class ApiProfile(
    val id: Long, val phone: String, val name: String,
    val email: String,
    val cityId: Long,
    val addressHome: String?,
    val addressWork: String?,
    val hasPrescriptions: Boolean,
    val subscriptions: ApiProfileSubscriptions,
    val lastProfileUpdate: Long,
    val isBlockedOrders: Boolean,
    val isPasswordSet: Boolean,
    val isSocialLinked: Boolean,
    val blockedOrdersEndsAt: ZonedDateTime?,
    val blockedOrdersStatus: Int,
)
