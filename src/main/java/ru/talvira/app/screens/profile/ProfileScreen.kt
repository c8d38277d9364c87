/*
 * Sets up the account form shown under the Menu tab. The open and more buttons get fixed listeners
 * once, while the action button switches between an edit action and a restore action whenever the
 * fields' editability changes.
 */
package ru.talvira.app.screens.profile

import ru.talvira.app.R
import unnamed.MainTab
import unnamed.ProfileClickListener
import unnamed.ProfileFormBinding

class ProfileScreen : AProfileScreen(R.string.menu_account) {

    override val presentationMode: MainTab get() = MainTab.Menu

    override fun configureViews(binding: ProfileFormBinding) {
        // ProfileClickListener takes this screen and an action code; this file uses codes 0 to 3
        // across the four listeners it sets.
        binding.openButton.setOnClickListener(ProfileClickListener(this, 2))
        binding.moreButton.setOnClickListener(ProfileClickListener(this, 3))
    }

    override fun onFieldsChanged(binding: ProfileFormBinding, editable: Boolean) {
        val button = binding.actionButton
        // The tag remembers the last applied state so listeners are not reset needlessly
        if (button.tag == editable.toString()) {
            return
        }
        // Stored as a string so it matches the check above, e.g. "true" after the form became
        // editable.
        button.tag = editable.toString()
        if (editable) {
            binding.actionText.setText(R.string.account_edit_action)
            button.setOnClickListener(ProfileClickListener(this, 0))
        } else {
            binding.actionText.setText(R.string.menu_restore)
            button.setOnClickListener(ProfileClickListener(this, 1))
        }
    }

    override fun openNextFlow() { }
}
