package ru.talvira.app.screens.catalog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.widget.doAfterTextChanged
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen as ScreenId
import unnamed.ArgumentDelegate
import unnamed.CancelReason
import unnamed.ErrorContent
import unnamed.ReportController
import unnamed.ReportViews
import unnamed.ReviewSubmitted
import unnamed.SubmitDisabled
import unnamed.WindowInsetKind
import unnamed.applyInsets

abstract class AReportScreen(
    val titleRes: Int,
    val title: String,
) : AppScreen<ReportViews>(ReportViews::class.java, ScreenId.ReportReview) {

    // Stored in the screen arguments
    var objectId: Long by ArgumentDelegate(argumentsStore, 5)

    override fun setupBinding(binding: ReportViews, inflater: LayoutInflater) {
        binding.toolbar.applyInsets(top = WindowInsetKind.Padding)

        binding.header.root.setOnClickListener { goBack() }

        // Typing clears the field error the last send attempt left.
        binding.commentInput.doAfterTextChanged { binding.commentWrapper.error = null }

        binding.sendButton.setOnClickListener { onSendClick(binding) }

        binding.titleText.setText(titleRes)
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again when the view is rebuilt.
     */
    override fun onBindingReady(binding: ReportViews, savedInstanceState: Bundle?) {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val submitButton = binding.sendButton
            when (state) {
                is ErrorContent -> {
                    // Submit is enabled again so the user can retry after an error.
                    submitButton.isEnabled = true
                    val message = state.toastError
                    if (message != null) showTextSimple(message)
                    binding.commentWrapper.error = state.contentError?.getText(requireContext())
                }
                // Submit stays disabled until an ErrorContent state enables it again.
                SubmitDisabled -> submitButton.isEnabled = false
                ReviewSubmitted -> {
                    showMessage(R.string.report_sent)
                    closeScreen(CancelReason.Flow)
                }
            }
        }
    }

    /** A blank complaint is refused on the form; otherwise it is logged and sent (ActionClickListener case 11). */
    private fun onSendClick(binding: ReportViews) {
        val text = binding.commentInput.text?.toString()
        if (text != null && text.isNotBlank()) {
            logEvent("complain on $title", "complain" to text)
            viewModel.send(text)
        } else {
            binding.commentWrapper.error = getString(R.string.report_description_empty)
        }
    }

    /**
     * Each subclass supplies the controller. onBindingReady reads its state, so it must be
     * available as soon as the binding exists.
     */
    abstract val viewModel: ReportController

}
