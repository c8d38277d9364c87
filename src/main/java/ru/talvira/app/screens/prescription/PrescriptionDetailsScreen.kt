/*
 * Prescription detail screen driven by DetailsViewModel, with a long prescription id and a
 * creation time as arguments.
 */
package ru.talvira.app.screens.prescription

import androidx.fragment.app.viewModels
import java.time.ZonedDateTime
import unnamed.BundleArgument
import unnamed.DetailsViewModel
import unnamed.PrimitiveArgument
import com.google.gson.reflect.TypeToken

class PrescriptionDetailsScreen : APrescriptionDetailsScreen<DetailsViewModel>() {

    override val viewModel: DetailsViewModel by viewModels(
        factoryProducer = DetailsViewModel.Companion::Factory
    )

    // Type code 5 reads a long argument
    private val prescriptionId by PrimitiveArgument(argumentsStore(), 5)
    /**
     * createdAt is read with a Gson TypeToken for ZonedDateTime.
     */
    private val createdAt by BundleArgument(argumentsStore(), object : TypeToken<ZonedDateTime>() {}, 1)
}
