/*
 * Asks the user to confirm account removal with text typed into an input field. Both the
 * keyboard's Done key and the confirm button call submitRemoval, which posts a progress state and
 * launches removeAccount in the view model's scope. The observer set in onBindingReady reacts to
 * each state: it disables the button during progress, shows an error, or shows a success message
 * and logs out.
 */
package ru.talvira.app.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import kotlinx.coroutines.launch
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.applyUiPaddingToView
import unnamed.RemoveAccountBinding
import unnamed.RemoveAccountDone
import unnamed.RemoveAccountError
import unnamed.RemoveAccountIdle
import unnamed.RemoveAccountProgress
import unnamed.RemoveAccountState
import unnamed.ScreenId
import unnamed.ShareRepository
import unnamed.hideKeyboardOnTouch

class RemoveAccountConfirmScreen : AppScreen<RemoveAccountBinding>(RemoveAccountBinding::class.java, ScreenId.RemoveAccount, false, false) {

    /**
     * The viewModels delegate scopes this to the fragment, so the state outlives a rebuilt view
     * while the fragment lives.
     */
    val viewModel by viewModels<ShareRepository>()

    override fun setupBinding(binding: RemoveAccountBinding, inflater: LayoutInflater) {
        binding.header.applyUiPaddingToView(activity as MainUI?)
        binding.root.hideKeyboardOnTouch()
        binding.back.root.setOnClickListener { goBack() }
        binding.cancelButton.setOnClickListener { goBack() }
        // Returning true consumes Done; any other action returns false and keeps its default
        // handling.
        binding.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitRemoval(binding)
                true
            } else {
                false
            }
        }
        binding.confirmButton.setOnClickListener { submitRemoval(binding) }
    }

    override fun onBindingReady(binding: RemoveAccountBinding, savedInstanceState: Bundle?) {
        val state = viewModel.state
        val owner = viewLifecycleOwner
        // Observing through viewLifecycleOwner stops delivery once the view is destroyed, so the
        // captured binding is not used afterwards.
        state.observe(owner) { onStateChanged(binding, it) }
    }

    private fun onStateChanged(binding: RemoveAccountBinding, operation: RemoveAccountState) {
        // Disabled only while in progress; Idle, Error and Done all enable it again.
        binding.confirmButton.isEnabled = operation != RemoveAccountProgress
        // Any non-Idle state, including Loading, is replaced by Idle, so Error and Done show their
        // toast or start the reset only once.
        if (operation != RemoveAccountIdle) {
            viewModel.state.postValue(RemoveAccountIdle)
            if (operation is RemoveAccountError) {
                showErrorNotification(operation.message)
            } else if (operation == RemoveAccountDone) {
                showMessage(R.string.account_removed)
                mainViewModel.logout()
            }
        }
    }

    fun submitRemoval(binding: RemoveAccountBinding) {
        val value = viewModel
        // Null when the field has no text; it is passed on unchanged to removeAccount.
        val text = binding.input.text?.toString()
        value.state.post(RemoveAccountProgress)
        value.scope().launch { value.removeAccount(text) }
    }
}
