/*
 * Exposes read-only navigation settings: feature flags, onboarding state and a millisecond
 * timeout.
 */
package ru.talvira.app.logic.navigation

interface Configuration {
    val isPushEnabled: Boolean
    val isMapPricesWarningShown: Boolean
    val timeoutMillis: Long
    val isOnboardingCompleted: Boolean
    val isReferralEnabled: Boolean
}
