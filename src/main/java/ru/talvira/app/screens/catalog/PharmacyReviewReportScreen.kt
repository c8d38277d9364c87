/*
 * Report screen for a pharmacy review. It passes the review title and "review" key, with a
 * ReportController from PharmacyReviewFactory.
 */
package ru.talvira.app.screens.catalog

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import unnamed.ReportController

class PharmacyReviewReportScreen : AReportScreen(
    R.string.report_review, "review"
) {
    override val viewModel: ReportController by viewModels(
        factoryProducer = ReportController.Companion::PharmacyReviewFactory
    )
}
