package ru.talvira.app.screens.cart

import ru.talvira.app.logic.navigation.NavigationHelper.BottomSheet
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import unnamed.BottomSheetClickListener
import unnamed.NoBonusesSheetBinding

class NoBonusesNoPromocodeBottomSheet(val pickupConfirmScreen: PickupConfirmScreen) :
    ABottomSheet<NoBonusesSheetBinding>(NoBonusesSheetBinding::class.java, "No bonuses yet") {
    override fun bind(binding: NoBonusesSheetBinding, sheet: BottomSheet) {
        // Close and action buttons share one listener type and are told apart only by the index, 0
        // or 1.
        binding.closeButton.rootView.setOnClickListener(BottomSheetClickListener(this, 0))
        binding.actionButton.setOnClickListener(BottomSheetClickListener(this, 1))
    }
}
