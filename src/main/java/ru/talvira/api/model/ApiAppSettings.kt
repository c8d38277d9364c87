package ru.talvira.api.model

/**
 * No defaults: every field must be supplied, and only mediaHost may be null. DEFAULT below stands
 * in when no response is available.
 */
data class ApiAppSettings(
    val apps: ApiAppSettingsApps,
    val auth: ApiAppSettingsAuth,
    val payoutDisabled: Boolean,
    val readOnly: Boolean,
    val deliveryPaymentDisabled: Boolean,
    val discountDisabled: Boolean,
    val useCashbackForFirstOrderPromocode: Boolean,
    val maxProductQuantityInCart: Int,
    val chatDisabled: Boolean,
    val squareBannersCount: Int,
    val squareBannersDuration: Int,
    val horizontalBannersDuration: Int,
    val mediaHost: String?
) {

    companion object {
        /**
         * Fallback keeps payout, delivery payment, discount and chat off, sets no cart quantity
         * limit, and leaves the app writable.
         */
        val DEFAULT = ApiAppSettings(
            apps = ApiAppSettingsApps(),
            auth = ApiAppSettingsAuth.DEFAULT,
            payoutDisabled = true,
            readOnly = false,
            deliveryPaymentDisabled = true,
            discountDisabled = true,
            useCashbackForFirstOrderPromocode = false,
            maxProductQuantityInCart = Int.MAX_VALUE,
            chatDisabled = true,
            squareBannersCount = 0,
            squareBannersDuration = 0,
            horizontalBannersDuration = 0,
            mediaHost = null
        )
    }
}
