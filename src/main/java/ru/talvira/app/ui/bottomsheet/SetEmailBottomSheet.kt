package ru.talvira.app.ui.bottomsheet

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleCoroutineScope
import callbacks.DoneCallback
import databinding.SheetSetEmailBinding
import remote.RpcClient
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.NavigationHelper.BottomSheet
import util.CoroutineLaunchers

class SetEmailBottomSheet(
    private val rpc: RpcClient,
    private val scope: LifecycleCoroutineScope,
    private val onDone: DoneCallback
) : ABottomSheet<SheetSetEmailBinding>(SheetSetEmailBinding::class.java, "SetEmail") {

    override fun onBindContent(binding: SheetSetEmailBinding, sheet: BottomSheet) {
        binding.emailWrapper.setActionIcon(R.drawable.ic_close_solid_24) {
            binding.emailInput.setText("")
        }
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
        trackAction("set email")

        // Null or blank input shows the empty-email error and returns before the button is
        // disabled or the rpc is called.
        binding.emailInput.text?.takeIf { !it.isBlank() }
            ?: run {
                binding.emailWrapper.error = binding.emailWrapper.context.getString(R.string.invalid_email_message_empty)
                return
            }

        // Disabled to block repeat submits while the request runs.
        binding.submitButton.isEnabled = false
        // Read before launching, so later edits do not change what is sent.
        val email = binding.emailInput.text.toString()
        CoroutineLaunchers.launchInLifecycle(scope) {
            val props = MapPart()
            props["email"] = email

            rpc.updateProfile(props)

            // Reached only if updateProfile returns. If it throws, the sheet stays open and the
            // button stays disabled.
            dismiss()
            binding.submitButton.isEnabled = true
        }
    }
}
