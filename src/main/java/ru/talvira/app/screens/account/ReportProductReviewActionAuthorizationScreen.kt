/*
 * Authorization screen with the report-review reason, on the product action base.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R

class ReportProductReviewActionAuthorizationScreen : ABackToProductActionAuthorizationScreen(R.string.auth_reason_report_review)
