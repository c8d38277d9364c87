/*
 * Holds partner profile fields and SDK preferences, which default to the value held by
 * SidPreferencesHolder. withValues returns the same instance when nothing changes. Otherwise it
 * builds a new one in which null arguments keep the current values and preferences are merged.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDPreferences

/**
 * Partner profile data together with the SDK preferences.
 */
internal data class PartnerProperty(
    val partnerProfileUrl: String? = null,
    val partnerName: String? = null,
    val preferences: SIDPreferences = SidPreferencesHolder.preferences,
) {
    /**
     * Declared in the body, so the data-class equals, hashCode and copy ignore it; it is computed
     * once from preferences at construction.
     */
    val hasElkError: Boolean = (preferences.elkErrorType != SIDErrorTypes.NONE)

    fun withValues(
        partnerProfileUrl: String? = this.partnerProfileUrl,
        partnerName: String? = this.partnerName,
        preferences: SIDPreferences = this.preferences,
    ): PartnerProperty {
        if (
            partnerProfileUrl == this.partnerProfileUrl &&
            partnerName == this.partnerName &&
            preferences == this.preferences
        ) return this

        // Because of the elvis fallbacks, passing null cannot clear a field. Preferences go
        // through merge on the current ones rather than being replaced.
        return PartnerProperty(
            partnerProfileUrl = partnerProfileUrl ?: this.partnerProfileUrl,
            partnerName = partnerName ?: this.partnerName,
            preferences = this.preferences.merge(preferences),
        )
    }
}
