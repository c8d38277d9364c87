/*
 * Builds the description report for a pharmacy. The feedback it sends carries the order id read
 * from the screen's arguments. Factory creates the view model from the default-args bundle and
 * falls back to an empty Bundle when none is given.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import ru.talvira.api.model.ApiFeedback
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.ScreenParams

/**
 * The pharmacy variant of the description report: the pharmacy of order "orderId", sent as the
 * pharmacy form.
 */
class PharmacyDescriptionReportViewModel(screenParams: ScreenParams, bundle: Bundle) : ReportViewModel(screenParams, bundle) {

    override val formType = FormType.PharmacyByOrder

    /**
     * Read from bundleStorage through ArgumentDelegate when buildFeedback accesses it.
     */
    private val orderId: Long by ArgumentDelegate(bundleStorage, 5)

    override fun buildFeedback(name: String?, email: String?, description: String?) =
        ApiFeedback(name, email, description, orderId = orderId)

    companion object {
        val Factory: ViewModelProvider.Factory

        init {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(PharmacyDescriptionReportViewModel::class) {
                // With no default args, an empty Bundle is passed, so orderId then rests on how
                // ArgumentDelegate handles a missing key.
                PharmacyDescriptionReportViewModel(ScreenParams.Simple(Screen.ReportInvalidDescriptionPharmacy), this[DEFAULT_ARGS_KEY] ?: Bundle())
            }
            Factory = builder.build()
        }
    }
}
