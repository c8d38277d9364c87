package unnamed

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

class SetEmailFragment : BaseBottomSheetFragment<FragmentSetEmailBinding>(FragmentSetEmailBinding::class.java, "SetEmail") {

    override fun FragmentSetEmailBinding.setupView(savedInstanceState: Bundle?) {
        val etEmail = etEmailEdit
        tilEmail.setEndIcon(2131231509) { etEmail.setText("") }
        // Only the Done action submits; returning false leaves other actions to their default
        // handling.
        etEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitEmail(this)
                true
            } else {
                false
            }
        }
        btSave.setOnClickListener { submitEmail(this) }
        val jobEmailSubmitEvent = emailViewModel.jobEmailSubmitEvent
        // Bound to the view lifecycle so the observer is dropped when the sheet's view is
        // destroyed.
        jobEmailSubmitEvent.observe(viewLifecycleOwner) {
            // Loading and other events need no handling here.
            when (it) {
                is JobEvent.Fail -> it.jobError.handleSubmitEmailError(fieldEmailEdit = etEmailEdit)
                is JobEvent.Success -> dismiss()
                else -> Unit
            }
        }
    }

    fun submitEmail(binding: FragmentSetEmailBinding) {
        logEvent("set email")
        val email = binding.etEmailEdit.text?.toString()
        // Null or blank input shows a field error and never reaches the view model.
        if (email.isNullOrBlank()) {
            binding.tilEmail.setError(R.string.hint_empty_field)
        } else {
            val value = emailViewModel
            // Loading is posted before the job starts, so observers see it ahead of the Success or
            // Fail result.
            value.jobEmailSubmitEvent.value = JobEvent.Loading
            value.jobScope.launch { value.submitEmail(email) }
        }
    }

    private val emailViewModel: OrderPresenter by viewModels(factoryProducer = OrderPresenter.Companion::Factory)

    private val sessionModel: MainViewModel by activityViewModels()
}
