/*
 * Profile fields for an update, all nullable and defaulting to null, so a field left out of the
 * constructor call stays null; the subscriptions field nests ApiProfileSubscriptions.
 */
package ru.talvira.app.model.api

data class ApiProfileUpdate(
    val addressHome: String? = null,
    val addressWork: String? = null,
    val androidFcmToken: String? = null,
    val birthDate: String? = null,
    val cityId: Long? = null,
    val email: String? = null,
    val gender: String? = null,
    val name: String? = null,
    val subscriptions: ApiProfileSubscriptions? = null
)
