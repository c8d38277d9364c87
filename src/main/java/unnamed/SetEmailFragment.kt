/*
 * A bottom sheet that takes an email address and sends it to the backend as a profile update. The
 * Done key and the submit button both go through submitEmail, which checks the input, runs the
 * request in the view's lifecycle scope and then dismisses the sheet or shows an error.
 */
package unnamed

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiProfileUpdate
import ru.talvira.app.App
import ru.talvira.app.MainViewModel
import ru.talvira.app.R
import ru.talvira.app.databinding.SheetSetEmailBinding

class SetEmailFragment : BaseBottomSheetFragment<SheetSetEmailBinding>(SheetSetEmailBinding::class.java, "SetEmail") {

    override fun setupView(binding: SheetSetEmailBinding, savedInstanceState: Bundle?) = with(binding) {
        val etEmail = emailInput
        emailWrapper.setClearMode { etEmail.setText("") }
        // Returning true consumes only the Done action; any other editor action returns false and
        // gets the default handling.
        etEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitEmail(this)
                true
            } else {
                false
            }
        }
        submitButton.setOnClickListener { submitEmail(this) }
    }

    fun submitEmail(binding: SheetSetEmailBinding) {
        logEvent("set email")
        val email = binding.emailInput.text?.toString()
        // Null or blank input shows a field error and never reaches the backend.
        if (email.isNullOrBlank()) {
            binding.emailWrapper.setError(R.string.invalid_email_message_empty)
        } else {
            // Disabled while the request runs; a failure shows the backend's message on the field.
            binding.submitButton.isEnabled = false
            // Tied to the view's lifecycle, so the coroutine is cancelled with the view and never
            // touches a destroyed binding.
            viewLifecycleOwner.lifecycleScope.launch {
                val call = App.rpc.updateProfile(ApiProfileUpdate(email = email))
                binding.submitButton.isEnabled = true
                // The result is checked first, so a reply that has both a result and an error
                // still dismisses; a null call falls through to the generic notification.
                when {
                    call?.result != null -> dismiss()
                    call?.error?.message != null -> binding.emailWrapper.error = call.error?.message
                    else -> sessionModel.showErrorNotification()
                }
            }
        }
    }

    private val sessionModel: MainViewModel by activityViewModels()
}
