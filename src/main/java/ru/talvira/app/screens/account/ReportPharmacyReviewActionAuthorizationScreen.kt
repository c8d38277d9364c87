/*
 * Authorization screen with the report-review reason, on the pharmacy review list base.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R

class ReportPharmacyReviewActionAuthorizationScreen : ABackToPharmacyReviewListActionAuthorizationScreen(R.string.auth_reason_report_review)
