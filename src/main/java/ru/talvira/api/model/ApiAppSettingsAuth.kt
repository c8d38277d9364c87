package ru.talvira.api.model

/**
 * Five required non-null flags; unlike ApiAppSettingsApps, none has a default.
 */
data class ApiAppSettingsAuth(
    val yandexDisabled: Boolean,
    val tinkoffDisabled: Boolean,
    val vkDisabled: Boolean,
    val zaltaFenDisabled: Boolean,
    val mobileIDDisabled: Boolean
)
