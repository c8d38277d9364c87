package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.MainViewModel
import ru.talvira.app.model.local.Text

/**
 * Shows a title, up to two optional messages and a details button that navigates to a stored
 * target.
 */
class ConfirmDialogFragment : BaseBottomSheetFragment<DialogConfirmBinding>(DialogConfirmBinding::class.java, "Confirm dialog") {

    // Plain fields: the sealed Text and Target have no JSON form to come back from (gson can't build an interface).
    private var titleText: Text? = null
    private var message1Text: Text? = null
    private var message2Text: Text? = null
    private var buttonText: Text? = null
    private var detailsTarget: Target? = null

    override fun setupView(binding: DialogConfirmBinding, savedInstanceState: Bundle?) = with(binding) {
        // Recreated without its content (setContent is not kept): nothing to show.
        val detailsTarget = detailsTarget ?: return dismissAllowingStateLoss()
        dismissLayout.root.setOnClickListener { dismiss() }
        tvTitle.setTextOrHideText(titleText, hideEmpty = false)
        tvMessage1.setTextOrHideText(message1Text, hideEmpty = true)
        tvMessage2.setTextOrHideText(message2Text, hideEmpty = true)
        buttonText?.let { btDetails.text = it.getText(requireContext()) }
        /**
         * Remove only closes the dialog and triggers no action.
         */
        btRemove.setOnClickListener { dismiss() }
        btDetails.setOnClickListener {
            // Navigation goes through the activity-scoped model, so it still runs after this
            // dialog is dismissed.
            mainViewModel.navigator.navigateTo(detailsTarget)
            dismiss()
        }
    }

    /**
     * Call before showing: setupView reads titleText and detailsTarget; [buttonText] labels the
     * details button.
     */
    fun setContent(
        title: Text,
        targetOnSubmit: Target,
        description: Text?,
        buttonText: Text?,
    ) {
        this.titleText = title
        this.message1Text = description
        this.buttonText = buttonText
        this.detailsTarget = targetOnSubmit
    }

    private val mainViewModel: MainViewModel by activityViewModels()
}
