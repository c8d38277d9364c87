package ru.talvira.app.ui.bottomsheet

import ru.talvira.app.logic.navigation.NavigationHelper.BottomSheet
import unnamed.ConfirmModeClickListener
import unnamed.DismissAction
import unnamed.ModeOptionClickListener
import unnamed.MutableFlag
import unnamed.PharmacyChoiceHandler
import unnamed.SetFavoritePharmacyModeBinding
import unnamed.SheetClickListener

class SetFavoritePharmacyModeBottomSheet(
        val initialMode: Boolean?,
        val dismiss: DismissAction,
        val onChoose: PharmacyChoiceHandler
) : ABottomSheet<SetFavoritePharmacyModeBinding>(
        SetFavoritePharmacyModeBinding::class.java,
        "Choose favorite pharmacy mode"
) {

    /**
     * onClose calls dismiss only while this is false.
     */
    var confirmed: Boolean = false

    /**
     * The two options always mirror the flag, so exactly one of them is selected and activated.
     */
    fun SetFavoritePharmacyModeBinding.setEnabled(state: MutableFlag) {
        enabledOption.apply {
            isActivated = state.enabled
            isSelected = state.enabled
        }
        disabledOption.apply {
            isActivated = !state.enabled
            isSelected = !state.enabled
        }
    }

    override fun onClose() {
        if (!confirmed) {
            dismiss.invoke()
        }
    }

    override fun bind(binding: SetFavoritePharmacyModeBinding, bottomSheet: BottomSheet) {
        binding.apply {
            header.root.setOnClickListener(SheetClickListener(this@SetFavoritePharmacyModeBottomSheet, 19))

            val state = MutableFlag(0)
            // A null initial mode is shown as enabled; only an explicit false selects the disabled
            // option.
            state.enabled = initialMode != false
            setEnabled(state)
            enabledOption.setOnClickListener(ModeOptionClickListener(state, binding, 0))
            disabledOption.setOnClickListener(ModeOptionClickListener(state, binding, 1))

            confirmButton.setOnClickListener(ConfirmModeClickListener(20, this@SetFavoritePharmacyModeBottomSheet, state))
        }
    }
}
