/*
 * Report screen for a product review. It passes the review title and "review" key, with a
 * ReportController from ProductReviewFactory.
 */
package ru.talvira.app.screens.catalog

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import unnamed.ReportController

class ProductReviewReportScreen : AReportScreen(
    R.string.report_review, "review"
) {
    override val viewModel: ReportController by viewModels(
        factoryProducer = ReportController.Companion::ProductReviewFactory
    )
}
