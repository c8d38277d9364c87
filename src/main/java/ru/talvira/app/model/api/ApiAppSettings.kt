/*
 * Models app-wide settings from the API: version info, auth provider flags and feature switches.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

data class ApiAppSettings(
        val apps: ApiAppSettingsApps,
        val auth: ApiAppSettingsAuth,
        val payoutDisabled: Boolean,
        val readOnly: Boolean,
        val deliveryPaymentDisabled: Boolean,
        val discountDisabled: Boolean,
        val callbackCodeEnabled: Boolean
) {

    companion object {
        /**
         * Default keeps payouts, delivery payment and discounts off and every auth provider
         * disabled.
         */
        val DEFAULT = ApiAppSettings(
                apps = ApiAppSettingsApps(),
                auth = ApiAppSettingsAuth.DEFAULT,
                payoutDisabled = true,
                readOnly = false,
                deliveryPaymentDisabled = true,
                discountDisabled = true,
                callbackCodeEnabled = false
        )

        /**
         * Anonymous subclass keeps the generic response type at runtime so Gson can parse it.
         */
        val API_RETURN_TYPE = object : TypeToken<ApiResponse<ApiAppSettings>>() {}
    }
}
