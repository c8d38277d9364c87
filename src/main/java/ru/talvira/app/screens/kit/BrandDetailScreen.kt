/*
 * Brand detail screen: runs the shared kit screen flow with a BrandViewModel built by its
 * companion Factory, in the Home group.
 */
package ru.talvira.app.screens.kit

import androidx.fragment.app.viewModels
import unnamed.BrandViewModel
import unnamed.PresentationMode
import unnamed.ScreenGroup
import unnamed.ScreenId

class BrandDetailScreen : AKitScreen<BrandViewModel>(ScreenId.Brand, ScreenGroup.Home) {
    override val presentationMode = PresentationMode.Home
    private val model: BrandViewModel by viewModels(factoryProducer = BrandViewModel.Companion::Factory)
    override fun getViewModel() = model
}
