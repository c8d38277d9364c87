package ru.talvira.api.model

/**
 * Five required non-null flags; unlike ApiAppSettingsApps, none has a default (DEFAULT below is
 * the fallback).
 */
data class ApiAppSettingsAuth(
    val yandexDisabled: Boolean,
    val tinkoffDisabled: Boolean,
    val vkDisabled: Boolean,
    val zaltaFenDisabled: Boolean,
    val mobileIDDisabled: Boolean
) {

    companion object {
        /**
         * Fallback marks all five login providers as disabled.
         */
        val DEFAULT = ApiAppSettingsAuth(
            yandexDisabled = true,
            tinkoffDisabled = true,
            vkDisabled = true,
            zaltaFenDisabled = true,
            mobileIDDisabled = true
        )
    }
}
