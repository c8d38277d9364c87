/*
 * Report screen for a comment on a pharmacy review. It passes the comment title and "comment" key,
 * with a ReportController from PharmacyReviewCommentFactory.
 */
package ru.talvira.app.screens.catalog

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import unnamed.ReportController

class PharmacyReviewCommentReportScreen : AReportScreen(
    R.string.report_comment, "comment"
) {
    override val viewModel: ReportController by viewModels(
        factoryProducer = ReportController.Companion::PharmacyReviewCommentFactory
    )
}
