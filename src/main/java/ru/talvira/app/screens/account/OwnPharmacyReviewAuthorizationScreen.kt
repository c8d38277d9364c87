/*
 * Passes the reviews reason string, which the other review authorization screens also use.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R

class OwnPharmacyReviewAuthorizationScreen : AnAuthorizedTargetScreenAuthorizationScreen(
    R.string.authorization_reason_reviews
)
