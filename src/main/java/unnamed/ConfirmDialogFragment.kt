package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text

/**
 * Shows a title, up to two optional messages and a details button that navigates to a stored
 * target.
 */
class ConfirmDialogFragment : BaseBottomSheetFragment<DialogConfirmBinding>(DialogConfirmBinding::class.java, "Confirm dialog") {

    /**
     * Each argument gets its own holder subclass, so its type argument is kept at runtime.
     */
    class TitleTextHolder : TypeReference<Text>()
    class Message1TextHolder : TypeReference<Text>()
    class Message2TextHolder : TypeReference<Text>()
    class DetailsTargetHolder : TypeReference<Target>()

    private var titleText: Text by ArgumentDelegate(argumentStore(), TitleTextHolder())
    private var message1Text: Text? by NullableArgumentDelegate(argumentStore(), Message1TextHolder(), 1)
    private var message2Text: Text? by NullableArgumentDelegate(argumentStore(), Message2TextHolder(), 1)
    private var detailsTarget: Target by ArgumentDelegate(argumentStore(), DetailsTargetHolder())

    override fun DialogConfirmBinding.setupView(savedInstanceState: Bundle?) {
        dismissLayout.btDismiss.setOnClickListener { dismiss() }
        setTextOrHideText(tvTitle, titleText, hide = false)
        setTextOrHideText(tvMessage1, message1Text, hide = true)
        setTextOrHideText(tvMessage2, message2Text, hide = true)
        /**
         * Remove only closes the dialog and triggers no action.
         */
        btRemove.setOnClickListener { dismiss() }
        btDetails.setOnClickListener {
            // Navigation goes through the activity-scoped model, so it still runs after this
            // dialog is dismissed.
            mainViewModel.navigateTo(detailsTarget)
            dismiss()
        }
    }

    /**
     * Call before showing: setupView reads titleText and detailsTarget, which have no fallback
     * value.
     */
    fun setContent(
        title: Text,
        detailsTarget: TargetScreen.AuthRequiredWithRedirect,
        message1: Text?,
        message2: Text?,
    ) {
        this.titleText = title
        this.message1Text = message1
        this.message2Text = message2
        this.detailsTarget = detailsTarget
    }

    private val mainViewModel: MainViewModel by activityViewModels()
}
