/*
 * Report screen for a comment on a product review. It passes the comment title and "comment" key,
 * with a ReportController from ProductReviewCommentFactory.
 */
package ru.talvira.app.screens.catalog

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import unnamed.ReportController

class ProductReviewCommentReportScreen : AReportScreen(
    R.string.report_comment, "comment"
) {
    override val viewModel: ReportController by viewModels(
        factoryProducer = ReportController.Companion::ProductReviewCommentFactory
    )
}
