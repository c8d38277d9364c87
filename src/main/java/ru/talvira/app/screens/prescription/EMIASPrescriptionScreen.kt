/*
 * Prescription detail screen for EMIAS numbers, building its EmiasPrescriptionViewModel through
 * the companion factory.
 */
package ru.talvira.app.screens.prescription

import androidx.fragment.app.viewModels
import unnamed.ArgumentDelegate
import unnamed.BaseScreenFragment
import unnamed.EmiasPrescriptionViewModel
import unnamed.ScreenId
import com.google.gson.reflect.TypeToken

class EMIASPrescriptionScreen :
    APrescriptionDetailsScreen<EmiasPrescriptionViewModel>(ScreenId.EMIASDetails) {

    override val viewModel: EmiasPrescriptionViewModel by viewModels(
        factoryProducer = EmiasPrescriptionViewModel.Companion::Factory
    )
    private val numbers by ArgumentDelegate(argumentsStore(), object : TypeToken<Collection<String>>() {})

    override fun isSameScreen(other: BaseScreenFragment<*>): Boolean {
        // Another EMIAS screen counts as the same only when its numbers collection equals this
        // one; any other screen type yields null for the comparison.
        return (other as? EMIASPrescriptionScreen)?.numbers == numbers
    }
}
