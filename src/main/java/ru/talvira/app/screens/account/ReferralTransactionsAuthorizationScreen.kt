/*
 * Authorization screen with the referral transactions reason, for an authorized target screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R

class ReferralTransactionsAuthorizationScreen : AnAuthorizedTargetScreenAuthorizationScreen(R.string.auth_reason_referral_transactions)
