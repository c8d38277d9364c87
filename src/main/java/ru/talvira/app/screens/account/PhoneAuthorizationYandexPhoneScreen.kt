package ru.talvira.app.screens.account

import android.view.LayoutInflater
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import unnamed.AppComponent
import unnamed.ArgumentDelegate
import unnamed.AuthEventParams
import unnamed.ButtonKind
import unnamed.EditorFocusListener
import unnamed.Screen
import unnamed.ServiceLocator
import unnamed.StringArgumentDelegate
import unnamed.ViewUtils
import unnamed.ViewUtils2
import unnamed.YandexPhoneBinding
import unnamed.ddb

/**
 * Ввод номера телефона
 */
internal class PhoneAuthorizationYandexPhoneScreen : AppScreen<YandexPhoneBinding>(
    YandexPhoneBinding::class.java,
    Screen.GetPhone,
    false,
    buttonKind = ButtonKind.SignIn
) {
    /**
     * Arguments are read lazily from the screen arguments on first access.
     */
    private val yandexToken: String by StringArgumentDelegate(screenArgs(), 7)
    private val targetAction: TargetAction by ArgumentDelegate(screenArgs(), TargetActionTypeToken())
    private val authEventParams: AuthEventParams by ArgumentDelegate(screenArgs(), AuthEventParamsTypeToken())

    override fun setupBinding(binding: YandexPhoneBinding, inflater: LayoutInflater) {
        ViewUtils2.setupToolbar(binding.toolbar, activity as MainUI?)

        ViewUtils2.clearFocusOnTap(binding.backButton)

        // With a session token already present, the user goes straight to the menu and no
        // listeners are set up.
        if ((ServiceLocator.service() as AppComponent).hasSessionToken()) {
            navigateTo(TargetScreen.Menu, goToMenu = true)
            return
        }

        with(binding) {
            phoneLayout.setEditorOnFocusChangeListener(
                EditorFocusListener(phoneLayout, this@PhoneAuthorizationYandexPhoneScreen)
            )
            // Returning true marks the keyboard action as handled.
            phoneInput.setOnEditorActionListener { _, _, _ ->
                /* Кнопка Сделано на клавиатуре */
                submitPhoneNumber()
                true
            }
            backButton.setOnClickListener {
                /* Кнопка Назад в шапке */
                binding.phoneInput.clearFocus()
                requireActivity().onBackPressed()
            }
            buttonContinue.root.setOnClickListener {
                /* Кнопка Продолжить */
                submitPhoneNumber()
            }

            // Posted so focus is requested after the view is laid out; the layout and input are
            // focused in that order.
            root.post {
                phoneLayout.requestFocus()
                phoneInput.requestFocus()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        ViewUtils.hideKeyboardFromFragment(this)
        return false
    }

    private fun submitPhoneNumber() {
        // Clearing focus first lets the focus listener run before validation sets the error.
        binding.phoneInput.clearFocus()

        val isValid = binding.phoneInput.isPhoneValid()
        if (!isValid) {
            binding.phoneLayout.setError(R.string.input_error_phone_number)
        }
        val phoneNumber = binding.phoneInput.phoneNumber
        // Logged for both outcomes, with the number as entered and a success or fail status.
        logEvent(
            "continue tap",
            "phone" to phoneNumber,
            "status" to if (isValid) "success" else "fail"
        )
        // Invalid input stays on this screen with the error shown.
        if (isValid) {
            navigateTo(
                targetScreen = TargetScreen.YandexTokenConfirmPhone(
                    eventParams = authEventParams,
                    yandexToken = yandexToken,
                    phone = phoneNumber,
                    targetAction = targetAction
                ),
                goToMenu = null
            )
        }
    }

    private class TargetActionTypeToken : ddb<TargetAction>()
    private class AuthEventParamsTypeToken : ddb<AuthEventParams>()
}
