/*
 * Code-entry screen for the password reset, using ResetPasswordViewModel and a phone from the
 * arguments, that reports a screen view to analytics each time its view is created.
 */
package ru.talvira.app.screens.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import unnamed.AppServices
import unnamed.ResetPasswordViewModel
import unnamed.Screen
import unnamed.SimpleArgumentDelegate

/** код сброс пароля */
class ResetPasswordCodeScreen : ACodeScreen<ResetPasswordViewModel>(Screen.ResetPasswordCode) {

    override val viewModel: ResetPasswordViewModel by viewModels(factoryProducer = ResetPasswordViewModel.Companion::Factory)
    override val phone: String by SimpleArgumentDelegate(argumentsStore(), 7)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged after super.onViewCreated so the base setup has already run; the screen name
        // passed is a fixed string.
        val analytics = AppServices.analytics()
        analytics.viewScreen(requireActivity(), "\u0417\u0430\u0431\u044b\u043b\u0438 \u043f\u0430\u0440\u043e\u043b\u044c")
    }

}
