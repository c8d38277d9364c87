/*
 * Screen for reporting a wrong pharmacy description. It gives AReportInvalidDescriptionScreen its
 * title, its screen id and a PharmacyDescriptionReportViewModel made by that class's Factory.
 */
package ru.talvira.app.screens.catalog

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import unnamed.PharmacyDescriptionReportViewModel
import unnamed.ArgumentDelegate
import unnamed.ScreenId

class ReportInvalidPharmacyDescriptionScreen : AReportInvalidDescriptionScreen<PharmacyDescriptionReportViewModel>(
    R.string.invalid_description_pharmacy_title, ScreenId.ReportInvalidDescriptionPharmacy
) {
    override val viewModel: PharmacyDescriptionReportViewModel by viewModels(
        factoryProducer = PharmacyDescriptionReportViewModel.Companion::Factory
    )

    /**
     * Held in argumentsStore through ArgumentDelegate, as review is on EditProductReviewScreen.
     */
    private var orderId: Long by ArgumentDelegate(argumentsStore, 5)
}
