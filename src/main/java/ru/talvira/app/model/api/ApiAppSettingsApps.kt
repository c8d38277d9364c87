/*
 * Holds Android settings strings and exposes two of them as values converted by appVersion.
 */
package ru.talvira.app.model.api

import tg.appVersion

data class ApiAppSettingsApps(
        val lastActualVersionAndroid: String? = null,
        val lastSupportedVersionAndroid: String? = null,
        val webViewAndroid: String? = null,
        val mapAddressHintAndroid: Boolean = false
) {

    /**
     * The nullable fields are passed straight to appVersion, so that extension takes a nullable
     * receiver.
     */
    val lastActual
        get() = lastActualVersionAndroid.appVersion

    val lastSupported
        get() = lastSupportedVersionAndroid.appVersion
}
