/*
 * Screen for reporting a wrong product description. It gives AReportInvalidDescriptionScreen its
 * title, its screen id and a ProductFeedbackScreen view model from that class's Factory.
 */
package ru.talvira.app.screens.catalog

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import unnamed.ProductFeedbackScreen
import unnamed.ArgumentDelegate
import unnamed.ScreenId

class ReportInvalidProductDescriptionScreen : AReportInvalidDescriptionScreen<ProductFeedbackScreen>(
    R.string.invalid_description_product_title, ScreenId.ReportInvalidDescriptionProduct
) {
    override val viewModel: ProductFeedbackScreen by viewModels(
        factoryProducer = ProductFeedbackScreen.Companion::Factory
    )

    /**
     * Held in argumentsStore through ArgumentDelegate, like the other screen arguments.
     */
    var productId: Long by ArgumentDelegate(argumentsStore, 5)
}
