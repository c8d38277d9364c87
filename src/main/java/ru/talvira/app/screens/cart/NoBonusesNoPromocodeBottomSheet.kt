/*
 * A bottom sheet titled "No bonuses yet" that keeps the PickupConfirmScreen it was made for in
 * pickupConfirmScreen. When bound, it routes clicks on the toolbar and on the third text view to
 * two BottomSheetClickListener instances, told apart by the indices 0 and 1.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.databinding.BottomSheetNoBonusesNoPromocodeBinding
import ru.talvira.app.ui.bottomsheet.ABottomSheetHost as BottomSheet
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import unnamed.BottomSheetClickListener

class NoBonusesNoPromocodeBottomSheet(val pickupConfirmScreen: PickupConfirmScreen) :
    ABottomSheet<BottomSheetNoBonusesNoPromocodeBinding>(BottomSheetNoBonusesNoPromocodeBinding::class.java, "No bonuses yet") {
    override fun bind(binding: BottomSheetNoBonusesNoPromocodeBinding, sheet: BottomSheet) {
        binding.toolbar.root.setOnClickListener(BottomSheetClickListener(this, 0))
        binding.thirdTextView.setOnClickListener(BottomSheetClickListener(this, 1))
    }
}
