/*
 * Lets the user enter an email address and saves it as a profile update. bind connects the clear
 * control, the IME Go action and the submit button to submitEmail. submitEmail rejects blank
 * input, disables the button, sends the update in the lifecycle scope, then dismisses the sheet
 * and enables the button again.
 */
package ru.talvira.app.ui.bottomsheet

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiProfileUpdate
import ru.talvira.app.R
import ru.talvira.app.api.RPC as RpcClient
import ru.talvira.app.databinding.SheetSetEmailBinding

class SetEmailBottomSheet(
    private val rpc: RpcClient,
    private val scope: LifecycleCoroutineScope,
    private val onDone: () -> Unit
) : ABottomSheet<SheetSetEmailBinding>(SheetSetEmailBinding::class.java, "SetEmail") {

    override fun bind(binding: SheetSetEmailBinding, bottomSheet: ABottomSheetHost) {
        binding.emailWrapper.setClearMode {
            binding.emailInput.setText("")
        }
        // Only IME_ACTION_GO is consumed. Returning false for other actions leaves them to the
        // default handling.
        binding.emailInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitEmail(binding)
                true
            } else {
                false
            }
        }
        binding.submitButton.setOnClickListener {
            submitEmail(binding)
        }
    }

    private fun submitEmail(binding: SheetSetEmailBinding) {
        sendEvent("set email")

        // Null or blank text such as "   " shows the empty-email error and returns before any
        // request is sent.
        binding.emailInput.text?.takeIf { !it.isBlank() }
            ?: run {
                binding.emailWrapper.error = binding.emailWrapper.context.getString(R.string.invalid_email_message_empty)
                return
            }

        // The button stays disabled while the request runs, which blocks repeated submits. If
        // updateProfile throws, the dismiss and re-enable lines after it don't run.
        binding.submitButton.isEnabled = false
        val email = binding.emailInput.text.toString()
        // LifecycleCoroutineScope cancels this coroutine when its lifecycle is destroyed.
        scope.launch {
            rpc.updateProfile(ApiProfileUpdate(email = email))

            bottomSheetPane.dismiss()
            binding.submitButton.isEnabled = true
        }
    }
}
