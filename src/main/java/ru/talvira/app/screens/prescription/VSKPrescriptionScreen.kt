/*
 * Prescription details screen of the VSK type: its view model is built by the view model's own
 * factory, and the prescription id read from the screen store decides whether another screen is
 * the same one.
 */
package ru.talvira.app.screens.prescription

import androidx.fragment.app.viewModels
import unnamed.BaseScreen
import unnamed.PrescriptionDetailsViewModel
import unnamed.ScreenStoreValue
import unnamed.ScreenType
import unnamed.VSKPrescriptionViewModel

class VSKPrescriptionScreen : APrescriptionDetailsScreen<VSKPrescriptionViewModel>(ScreenType.VSKDetails) {

    override val viewModel: VSKPrescriptionViewModel
            by viewModels<VSKPrescriptionViewModel>(factoryProducer = VSKPrescriptionViewModel.Companion::Factory)

    private val prescriptionId: String by ScreenStoreValue(screenStore, 7)

    override fun isSameScreen(screen: BaseScreen): Boolean {
        val other = screen as? VSKPrescriptionScreen
        return other != null && other.prescriptionId == prescriptionId
    }
}
