/*
 * Serves as the base for the registration code screens driven by a CallConfirmationViewModel,
 * built on SearchScreenBinding. setupBinding wires the help and call-request links to the router.
 * It also wires the code field's keyboard action to confirmCode and links the view model's
 * loading, error and UI-state streams to view visibility and enabled flags. The keyboard is hidden
 * on pause, on loading, on errors and on back press when the main UI is ready.
 */
package ru.talvira.app.screens.auth

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.core.widget.doOnTextChanged
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.account.APhoneConfirmScreen
import unnamed.ArgumentDelegate
import unnamed.AuthEventParams
import unnamed.CallConfirmationViewModel
import unnamed.FeatureFlags
import unnamed.InfoBanner
import unnamed.PhoneCodeAuthParamsToken
import unnamed.ScreenId
import unnamed.SearchScreenBinding
import unnamed.featureFlags
import unnamed.hide
import unnamed.hideKeyboardFromFragment
import unnamed.imageHelper
import unnamed.isHidden
import unnamed.scrollToViewDelayed
import unnamed.setupToolbar

abstract class APhoneCodeScreen<VM : CallConfirmationViewModel> :
    APhoneConfirmScreen<SearchScreenBinding, VM>(SearchScreenBinding::class.java, ScreenId.RegistrationCode) {
    private var authEventParams: AuthEventParams by ArgumentDelegate(screenArgs(), PhoneCodeAuthParamsToken())

    @get:StringRes
    val textRes: Int = R.string.sign_in_code_hint

    final override fun onEnter() {
        scrollToFocusedField()
    }

    final override fun onExit() {
        binding.root.postDelayed(200) { deleteMessages() }
    }

    /**
     * Hides the keyboard before the base class pause runs.
     */
    final override fun onPause() {
        hideKeyboardFromFragment()
        super.onPause()
    }

    /**
     * The back press is consumed only when the main UI is ready; otherwise false is returned and
     * no auth state changes here.
     */
    final override fun onBackPressed(): Boolean {
        return if (isMainUiReady) {
            hideKeyboardFromFragment()
            true
        } else {
            false
        }
    }

    final override fun setupBinding(binding: SearchScreenBinding, inflater: LayoutInflater) {
        binding.container.setupToolbar(activity as MainUI)
        binding.contentScroll.hide()
        binding.listScroll.hide()
        binding.addressText.setOnClickListener {
            router.needHelp(authEventParams)
        }

        // A toolbar tap requests a direct call, while the footer requests a regular call; both
        // pass the stored auth parameters.
        binding.toolbarBinding.root.setOnClickListener {
            router.requestToCallDirectly(authEventParams)
        }

        binding.footerText.setOnClickListener {
            router.requestToCall(authEventParams)
        }

        binding.priceText.setOnClickListener {
            router.needHelp(authEventParams)
        }

        // The price text switches between two strings depending on the call-window feature flag.
        if ((App.featureFlags as FeatureFlags).isCallWindowEnabled())
            binding.priceText.setText(R.string.help_center_price_free_call_window)
        else
            binding.priceText.setText(R.string.help_center_price_free_call)

        InfoBanner.NumberBlocked.bind(App.imageHelper, binding.logoImage)
        val searchField = binding.searchField
        // Done, Send or Enter hides the keyboard and confirms the code only when the field is
        // non-empty; the event is consumed either way.
        searchField.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND ||
                event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                hideKeyboardFromFragment()
                val code = searchField.text
                if (code?.isNotEmpty() == true) {
                    viewModel.confirmCode(code.toString())
                }
                true
            } else {
                false
            }
        }

        searchField.doOnTextChanged { _, _, _, _ ->
            viewModel.resetError()
        }

        binding.actionText.setText(textRes)
        // Replaces the current screen with the auth variants screen, carrying the same auth
        // parameters.
        binding.hintText.setOnClickListener {
            hideKeyboardFromFragment()
            router.setScreen(AuthVariantsScreen().applyAuthEventParam(authEventParams), false)
        }

        // The content scroll is hidden while loading and shown again when loading ends.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) hideKeyboardFromFragment()
            binding.contentScroll.isVisible = !it
        }

        viewModel.errors.observeEvent(viewLifecycleOwner) {
            hideKeyboardFromFragment()
        }

        // This starts with no tracked state, so the first emission always updates hintText
        // and later emissions update it only when the state changes.
        var previousState: Any? = null
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (state != previousState) binding.hintText.isEnabled = !state.phoneLocked
            previousState = state
        }
    }

    /**
     * Does nothing while the code wrapper is hidden.
     */
    fun scrollToFocusedField() {
        if (!binding.searchWrapper.isHidden) scrollToViewDelayed(binding.searchWrapper, binding.contentScroll)
    }
}
