/*
 * All fields default: the empty constructor yields null strings and false.
 */
package ru.talvira.api.model

data class ApiAppSettingsApps(
    val lastActualVersionAndroid: String? = null,
    val lastSupportedVersionAndroid: String? = null,
    val webViewAndroid: String? = null,
    val mapAddressHintAndroid: Boolean = false
)
