/*
 * Profile variant that retitles the second field, hides the separate email block and its edit
 * button, and closes itself with CancelReason.Flow once the save is confirmed.
 */
package ru.talvira.app.screens.profile

import android.view.View

import ru.talvira.app.R

import unnamed.CancelReason
import unnamed.ProfileFormBinding
import ru.talvira.app.utils.applyBottomMargin

class LightProfileScreen : AProfileScreen(
    titleRes = R.string.registration_light_title
) {
    override fun configureViews(binding: ProfileFormBinding) {
        binding.policyView.applyBottomMargin()
        binding.secondField.setTitle(R.string.profile_second_field)
        binding.emailLayout.visibility = View.GONE
        binding.emailInput.visibility = View.GONE
        binding.editEmailButton.visibility = View.GONE
    }

    /**
     * Whether the fields hold text changes nothing on this variant.
     */
    override fun onFieldsChanged(binding: ProfileFormBinding, hasInput: Boolean) = Unit

    override fun openNextFlow() {
        closeScreen(CancelReason.Flow)
    }
}
