/*
 * Authorization screen with the rate-review reason, on the pharmacy review list base.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R

class RatePharmacyReviewActionAuthorizationScreen : ABackToPharmacyReviewListActionAuthorizationScreen(R.string.auth_reason_rate_review)
