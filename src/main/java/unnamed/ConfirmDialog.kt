/*
 * A bottom-sheet confirmation dialog that takes its title, message and button texts from bundle
 * arguments, which delegates built on the view model read. setupView shows those texts and gives
 * the close, decline and accept buttons a ConfirmDialogClickListener each, with indexes 0, 1 and 2
 * to tell them apart. Cancelling sends a result bundle built from -1 under requestKey through
 * FragmentResultBus. onStart and onConfigurationChanged both run the same half-width layout for
 * the two buttons.
 */
package unnamed

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import ru.talvira.app.model.local.Text
import androidx.viewbinding.ViewBinding
import com.google.gson.reflect.TypeToken

class ConfirmDialog : BaseBottomSheetFragment<ConfirmDialogBinding>(ConfirmDialogBinding::class.java, "Confirm dialog") {

    companion object {
        val bundleFactory = BundleFactory(18)
        val DEFAULT_ACCEPT_TEXT = Text.resourceWithArgs(2131953032)
        val DEFAULT_MESSAGE_TEXT = Text.resource(2131952000)
        val DEFAULT_DECLINE_TEXT = Text.resource(2131952326)
        val DEFAULT_TITLE_TEXT = Text.resource(2131952305)
    }

    /**
     * onCancel sends its result under this key, so anything waiting for that result must use the
     * same key.
     */
    private val requestKeyDelegate = IntProperty(viewModel, 7)
    val requestKey by requestKeyDelegate
    private val titleTextDelegate =
        BundleArgument(viewModel, object : TypeToken<Text>() {}, 1)
    private val titleText: Text? by titleTextDelegate
    private val messageTextDelegate =
        BundleArgument(viewModel, object : TypeToken<Text>() {}, 1)
    private val messageText: Text? by messageTextDelegate
    private val acceptTextDelegate = BundleArgument(viewModel, object : TypeToken<Text>() {}, 1)
    private val acceptText: Text? by acceptTextDelegate
    private val declineTextDelegate =
        BundleArgument(viewModel, object : TypeToken<Text>() {}, 1)
    private val declineText: Text? by declineTextDelegate

    override fun setupView(binding: ViewBinding, savedInstanceState: Bundle?) {
        binding as ConfirmDialogBinding
        binding.header.closeButton.setOnClickListener(ConfirmDialogClickListener(this, 0))
        binding.title.setTextOrHideText(titleText, isRequired = true)
        binding.message.setTextOrHideText(messageText, isRequired = true)
        binding.declineButton.let {
            it.setTextOrHideText(declineText, isRequired = true)
            it.setOnClickListener(ConfirmDialogClickListener(this, 1))
        }
        binding.acceptButton.let {
            // Only the accept button has a fallback text, and only it is passed isRequired =
            // false. The other three texts are passed as the arguments hold them, possibly null.
            it.setTextOrHideText(acceptText ?: DEFAULT_ACCEPT_TEXT, isRequired = false)
            it.setOnClickListener(ConfirmDialogClickListener(this, 2))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel (for example a back press or a tap outside the sheet) reports through the same
        // request key, with a bundle built from -1 and the shared bundleFactory.
        FragmentResultBus.send(this, requestKey, BundleFactory.create(-1, bundleFactory))
        super.onCancel(dialog)
    }

    override fun onStart() {
        super.onStart()
        val binding = this.binding as ConfirmDialogBinding
        // 48 dp is converted to pixels for the maximum width. onConfigurationChanged repeats this
        // because the pixel size and the available width can change there.
        val maxButtonWidth = toPx(48)
        setHalfWidthLayout(binding.acceptButton, binding.declineButton, maxButtonWidth)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val binding = this.binding as ConfirmDialogBinding
        val maxButtonWidth = toPx(48)
        setHalfWidthLayout(binding.acceptButton, binding.declineButton, maxButtonWidth)
    }
}
