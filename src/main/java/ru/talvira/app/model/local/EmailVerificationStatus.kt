/*
 * Maps status strings to entries, each telling whether the referral flow can proceed.
 */
package ru.talvira.app.model.local

enum class EmailVerificationStatus(val value: String, val canProceedReferral: Boolean) {
    Verified("verified", true),
    NotVerified("unverified", false),
    LimitReached("unverified_limit", false),
    Unknown("unknown ", true);

    companion object {
        fun String.asEmailStatus(): EmailVerificationStatus {
            return fromValue(this)
        }

        fun fromValue(value: String): EmailVerificationStatus {
            // Any unmatched value yields Unknown, so canProceedReferral is true for it.
            return entries.firstOrNull { it.value == value } ?: Unknown
        }
    }
}
