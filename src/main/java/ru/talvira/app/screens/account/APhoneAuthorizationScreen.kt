/*
 * Base phone-number sign-in screen that sends an already authorized user to the menu and otherwise
 * sets up the phone field, its end icons, the login and close buttons and the agreement text. The
 * login button and the keyboard's Go action both lead to submitPhone, which validates the number
 * and navigates to the target that a subclass builds with createPhoneTarget. Subclasses hook in
 * through initializeContent, onAuthorizeTap and onPhoneValidated.
 */
package ru.talvira.app.screens.account

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import ru.talvira.app.R
import ru.talvira.app.databinding.ScreenPhoneAuthorizationBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.ui.PhoneEditBox
import ru.talvira.app.utils.applyLeftRightBottomMargins
import ru.talvira.app.utils.applyUiPaddingToView
import ru.talvira.app.utils.hideKeyboard
import ru.talvira.app.utils.showKeyboardFromFragment
import ru.talvira.app.utils.showTooltip
import ru.talvira.app.widgets.setFormattedAgreementText

abstract class APhoneAuthorizationScreen(screen: Screen = Screen.AuthorizationVariants) :
    AppScreen<ScreenPhoneAuthorizationBinding>(
        ScreenPhoneAuthorizationBinding::class.java,
        screen, botMenuGroup = ScreenGroup.Menu
    ) {

    override val botMenuItem: BotMenuItem = BotMenuItem.Menu

    /**
     * The keyboard is hidden before the default back handling, and that handling's result is
     * returned unchanged.
     */
    override fun onBackPressed(): Boolean {
        hideKeyboard()
        return super.onBackPressed()
    }

    protected open fun ScreenPhoneAuthorizationBinding.initializeContent() {
        /* Do nothing */
    }

    override fun ScreenPhoneAuthorizationBinding.initializeLayout(inflater: LayoutInflater) {
        toolbar.applyUiPaddingToView(toolbarInsets())
        login.applyLeftRightBottomMargins()

        // Returning here leaves the listeners, the buttons and the initial focus unset, because
        // the screen is being left for the menu.
        if (authState().isAuthorized()) {
            navigate(TargetScreen.Menu, true)
            return
        }

        // When the field gains focus, any error is cleared, the cursor moves to the end and the
        // end icon becomes a clear button. When it loses focus, the icon goes back to the info
        // tooltip.
        inputWrapper.setEditorOnFocusChangeListener { view, focused ->
            if (focused) {
                inputWrapper.error = null
                inputWrapper.isErrorEnabled = false
                view as EditText
                view.setSelection(view.text?.length ?: 0)
                inputWrapper.setEndIcon(R.drawable.ic_clear) {
                    trackEvent("clear tap")
                    view.text?.clear()
                }
            } else {
                inputWrapper.setEndIcon(R.drawable.ic_info) { infoView ->
                    trackEvent("phone info tap")
                    infoView.showTooltip(R.string.phone_info_hint)
                }
            }
        }

        // Sets the starting info icon, because the focus listener swaps icons only once focus
        // changes.
        inputWrapper.setEndIcon(R.drawable.ic_info) { onPhoneInfoClick(it) }

        phoneInput.setOnEditorActionListener { view, actionId, event ->
            onPhoneEditorAction(phoneInput, view, actionId, event)
        }

        login.setOnClickListener { onLoginClick(it) }

        setFormattedAgreementText(registerTerms, R.string.register_terms)

        close.root.setOnClickListener { onCloseClick(it) }

        // Runs after the shared listeners are set, so a subclass's content setup can rely on them.
        initializeContent()

        // Posted to the view's queue so it runs after this setup returns. The keyboard is shown
        // only if requestFocus succeeds, with the cursor placed after any existing text.
        root.post {
            phoneInput.let { phoneEdit ->
                if (phoneEdit.requestFocus()) {
                    val text = phoneEdit.text
                    phoneEdit.setSelection(text?.length ?: 0)
                    showKeyboardFromFragment(phoneEdit)
                }
            }
        }
    }

    /**
     * This open hook is called before validation, so an override that calls super keeps the tap
     * tracking.
     */
    protected open fun onAuthorizeTap() {
        trackEvent("authorize tap")
    }

    private fun onPhoneInfoClick(view: View) {
        trackEvent("phone info tap")
        view.showTooltip(R.string.phone_info_hint)
    }

    private fun onPhoneEditorAction(
        editor: PhoneEditBox,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only IME_ACTION_GO is consumed. A blank entry still consumes Go but submits nothing, and
        // any other action returns false so the default handling runs.
        return when (actionId) {
            EditorInfo.IME_ACTION_GO -> {
                if (editor.text.toString().isNotBlank()) {
                    submitPhone()
                }

                true
            }

            else -> false
        }
    }

    private fun onLoginClick(view: View) {
        // The tap is tracked before validation, so it is recorded even when the number turns out
        // invalid.
        onAuthorizeTap()
        submitPhone()
    }

    private fun onCloseClick(view: View) {
        goBack()
    }

    private fun submitPhone() {
        binding.phoneInput.apply {
            // Focus is cleared first. Since gaining focus clears the error, the error set below
            // stays visible until the user taps the field again.
            clearFocus()

            var validationOk = false

            if (isPhoneValid()) {
                validationOk = true
            } else {
                binding.inputWrapper.error = getString(R.string.invalid_phone_error)
            }

            if (validationOk) {
                // Navigation happens only for a valid number, and it passes the agreement checkbox
                // state along with the number.
                navigate(createPhoneTarget(phoneNumber, binding.agreementCheckBox.isChecked))
            }

            // Called in both cases, after any navigation, so subclasses learn the outcome whether
            // or not the number was valid.
            onPhoneValidated(validationOk)
        }
    }

    protected open fun onPhoneValidated(ok: Boolean) {
        /* Do nothing */
    }

    /**
     * Subclasses decide where a validated phone number leads.
     */
    protected abstract fun createPhoneTarget(phone: String, sendAdvertisingAgreement: Boolean): TargetScreen
}
