/*
 * A sheet for choosing whether the favorite pharmacy mode is on or off. A MutableFlag holds the
 * choice, and both option views mirror it. Confirming marks the sheet confirmed, closes it and
 * passes the choice to onChoose. Any other close runs dismiss through onClose.
 */
package ru.talvira.app.ui.bottomsheet

import unnamed.DismissAction
import unnamed.MutableFlag
import unnamed.PharmacyChoiceHandler
import unnamed.SetFavoritePharmacyModeBinding

class SetFavoritePharmacyModeBottomSheet(
        val initialMode: Boolean?,
        val dismiss: DismissAction,
        val onChoose: PharmacyChoiceHandler
) : ABottomSheet<SetFavoritePharmacyModeBinding>(
        SetFavoritePharmacyModeBinding::class.java,
        "Choose favorite pharmacy mode"
) {

    var confirmed: Boolean = false

    /**
     * When the flag is true, the enabled option is both activated and selected; the disabled
     * option takes the opposite state.
     */
    fun SetFavoritePharmacyModeBinding.setEnabled(state: MutableFlag) {
        enabledOption.apply {
            isActivated = state.value
            isSelected = state.value
        }
        disabledOption.apply {
            isActivated = !state.value
            isSelected = !state.value
        }
    }

    /**
     * This runs for every close except one started by the confirm button.
     */
    override fun onClose() {
        if (!confirmed) {
            dismiss.invoke()
        }
    }

    override fun bind(binding: SetFavoritePharmacyModeBinding, bottomSheet: ABottomSheetHost) {
        binding.apply {
            header.root.setOnClickListener { bottomSheetPane.close() }

            val state = MutableFlag(0)
            // Both null and true start with the enabled option chosen.
            state.value = initialMode != false
            setEnabled(state)
            enabledOption.setOnClickListener { state.value = true; setEnabled(state) }
            disabledOption.setOnClickListener { state.value = false; setEnabled(state) }

            confirmButton.setOnClickListener {
                // confirmed is set before closing, so onClose does not also run dismiss.
                confirmed = true
                bottomSheetPane.close()
                // onChoose gets the choice only after the close has been requested.
                onChoose.invoke(state.value)
            }
        }
    }
}
