/*
 * Medical kit detail screen: runs the shared kit screen flow with a MedicalKitViewModel built by
 * its companion Factory, in the Home group.
 */
package ru.talvira.app.screens.kit

import androidx.fragment.app.viewModels
import unnamed.MedicalKitViewModel
import unnamed.PresentationMode
import unnamed.ScreenGroup
import unnamed.ScreenId

class MedicalKitDetailScreen : AKitScreen<MedicalKitViewModel>(ScreenId.MedicalKit, ScreenGroup.Home) {
    override val presentationMode = PresentationMode.Home
    private val model: MedicalKitViewModel by viewModels(factoryProducer = MedicalKitViewModel.Companion::Factory)
    override fun getViewModel() = model
}
