/*
 * Collects the phone number in a sign-in flow that already holds a Yandex token. It then moves to
 * the confirmation step, carrying the token, the number, the target action and the event
 * parameters read from the screen's arguments. A user who is already logged in is sent to the menu
 * both when the view is built and on each resume. Submitting, from the keyboard action or the
 * Continue button, checks that the number is complete. It logs the tap with its outcome and
 * navigates only when the number is complete.
 */
package ru.talvira.app.screens.account

import android.view.LayoutInflater
import android.widget.EditText
import com.google.gson.reflect.TypeToken
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.hideKeyboardFromFragment
import unnamed.ArgumentDelegate
import unnamed.AuthEventParams
import unnamed.Screen
import unnamed.YandexPhoneBinding

/**
 * Ввод номера телефона
 */
internal class PhoneAuthorizationYandexPhoneScreen : AppScreen<YandexPhoneBinding>(
    YandexPhoneBinding::class.java,
    Screen.GetPhone,
    false,
    group = ScreenGroup.SignIn
) {
    private val yandexToken: String by ArgumentDelegate(argumentsStore, 7)
    private val targetAction: TargetAction by ArgumentDelegate(argumentsStore, TargetActionTypeToken())
    private val authEventParams: AuthEventParams by ArgumentDelegate(argumentsStore, AuthEventParamsTypeToken())

    override fun setupBinding(binding: YandexPhoneBinding, inflater: LayoutInflater) {
        binding.toolbar.applyUiPaddingToView(activity as MainUI?)

        if (App.appContext.isLoggedIn) {
            // Returning right after navigating skips wiring listeners on a screen that is being
            // left.
            navigateTo(TargetScreen.Menu, true)
            return
        }

        with(binding) {
            // Focused, the caret goes to the end of the number typed so far.
            phoneLayout.setEditorOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) (view as EditText).let { it.setSelection(it.text?.length ?: 0) }
            }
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

            // Focus is queued with post so it runs once the view is attached; both the layout and
            // the input are asked to take it.
            root.post {
                phoneLayout.requestFocus()
                phoneInput.requestFocus()
            }
        }
    }

    /** Back on top after the code step (kept added, its view isn't made again): a signed-in user goes to the menu. */
    override fun onResume() {
        super.onResume()
        if (App.appContext.isLoggedIn) navigateTo(TargetScreen.Menu, true)
    }

    override fun onBackPressed(): Boolean {
        hideKeyboardFromFragment()
        return false
    }

    private fun submitPhoneNumber() {
        binding.phoneInput.clearFocus()

        // An incomplete number shows an error and is still logged as a failed tap; navigation
        // happens only when the number is complete.
        val isValid = binding.phoneInput.isComplete()
        if (!isValid) {
            binding.phoneLayout.setError(R.string.input_error_phone_number)
        }
        val phoneNumber = binding.phoneInput.phoneNumber
        logEvent(
            "continue tap",
            "phone" to phoneNumber,
            "status" to if (isValid) "success" else "fail"
        )
        if (isValid) {
            navigateTo(
                TargetScreen.YandexTokenConfirmPhone(
                    eventParams = authEventParams,
                    yandexToken = yandexToken,
                    phone = phoneNumber,
                    targetAction = targetAction
                ),
                null
            )
        }
    }

    /**
     * Subclassing TypeToken captures the full type of TargetAction and AuthEventParams for the
     * ArgumentDelegate fields above.
     */
    private class TargetActionTypeToken : TypeToken<TargetAction>()
    private class AuthEventParamsTypeToken : TypeToken<AuthEventParams>()
}
