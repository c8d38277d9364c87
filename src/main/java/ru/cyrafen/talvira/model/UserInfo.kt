/*
 * Mutable user profile; every field has a default, so it can be built with no arguments,
 * notifications enabled.
 */
package ru.cyrafen.talvira.model

data class UserInfo(
    var id: Long = 0,
    var phone: String = "",
    var name: String = "",
    var email: String? = "",
    var cityId: Long? = 0,
    var addressHome: String? = null,
    var addressWork: String? = null,
    var isPushNotificationEnabled: Boolean = true,
    var isEmailNotificationEnabled: Boolean = true,
    var androidFcmToken: String = ""
)
