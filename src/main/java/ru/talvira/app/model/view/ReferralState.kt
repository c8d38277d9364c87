/*
 * Declares three referral states as plain constants with no behaviour.
 */
package ru.talvira.app.model.view

enum class ReferralState {
    PromoCode,
    Bonuses,
    Both
}
