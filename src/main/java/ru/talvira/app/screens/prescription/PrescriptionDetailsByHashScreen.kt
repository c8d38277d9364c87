/*
 * Prescription detail screen driven by HashDetailsViewModel, whose only argument is a prescription
 * hash string read lazily from the arguments store.
 */
package ru.talvira.app.screens.prescription

import androidx.fragment.app.viewModels
import unnamed.HashDetailsViewModel
import unnamed.PrimitiveArgument

class PrescriptionDetailsByHashScreen : APrescriptionDetailsScreen<HashDetailsViewModel>() {

    override val viewModel: HashDetailsViewModel by viewModels(
        factoryProducer = HashDetailsViewModel.Companion::Factory
    )

    // Type code 7 reads a string argument
    private val prescriptionHash by PrimitiveArgument(argumentsStore(), 7)
}
