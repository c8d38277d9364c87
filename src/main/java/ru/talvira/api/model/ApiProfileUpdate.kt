/*
 * Groups optional profile fields for an update.
 */
package ru.talvira.api.model

/**
 * Every property defaults to null, so callers name only the fields they set.
 */
data class ApiProfileUpdate(
    val addressHome: String? = null,
    val addressWork: String? = null,
    val androidFcmToken: String? = null,
    val huaweiHmsToken: String? = null,
    val birthDate: String? = null,
    val cityId: Long? = null,
    val email: String? = null,
    val gender: String? = null,
    val name: String? = null,
    val subscriptions: ApiProfileSubscriptions? = null,
)
