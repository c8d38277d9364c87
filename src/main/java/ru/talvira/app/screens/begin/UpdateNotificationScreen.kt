/*
 * Mandatory-update screen that extends AppScreen directly, so it is not in the starter group and
 * has no saved target. It hides the loading overlay both when its view is built and on each
 * resume, loads the changes image, and sends the update button to the market action.
 */
package ru.talvira.app.screens.begin

import android.view.LayoutInflater
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.ExternalImage
import unnamed.MandatoryUpdateBinding
import unnamed.Screen

/**
 * [UpdateNotificationScreen] — экран обновления.
 */
class UpdateNotificationScreen :
    AppScreen<MandatoryUpdateBinding>(MandatoryUpdateBinding::class.java, Screen.MandatoryUpdate, toolbarBackgroundEnabled = true) {

    override fun setupBinding(binding: MandatoryUpdateBinding, inflater: LayoutInflater) {
        (activity as MainUI?)?.hideLoadingOverlay()
        ExternalImage.MandatoryUpdate.loadInto(binding.changes)
        // The app's page in the store.
        binding.buttonUpdate.setOnClickListener { (activity as MainUI?)?.let { TargetAction.OpenMarket.perform(router, it) } }
    }

    /**
     * Back closes the whole activity, and returning true marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    override fun onResume() {
        super.onResume()
        (activity as MainUI?)?.hideLoadingOverlay()
    }
}
