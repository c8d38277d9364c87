package ru.talvira.api.model

/**
 * No defaults: every field must be supplied, and only mediaHost may be null.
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
)
