/*
 * Binds kit screen data into a collapsible toolbar binding, with the kind fixed at construction
 * choosing what the incoming value is. Kind 0 takes a KitLoadState: it stops the refresh indicator
 * and then shows or hides the search view, or closes the screen on failure. Any other kind takes a
 * KitHeader and fills in the name, the screen params, the agreement link, the product image and
 * the usage link.
 */
package unnamed

import android.view.View
import ru.talvira.app.R
import ru.talvira.app.screens.kit.AKitScreen

class KitScreenBinder(
    private val binding: CollapsibleToolbarBinding,
    private val screen: AKitScreen,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = value as KitLoadState
                // The indicator is stopped for every state before branching.
                binding.kitHeaderProgress.isRefreshing = false
                when (state) {
                    KitLoadState.Ready -> {
                        binding.searchView.root.visibility = View.GONE
                    }
                    KitLoadState.Failed -> {
                        screen.hideKeyboard()
                        screen.finish(CancelReason.Error)
                    }
                    KitLoadState.Loading -> {
                        binding.searchView.root.visibility = View.VISIBLE
                    }
                }
                Unit
            }
            else -> {
                val header = value as KitHeader
                val title = header.title
                val nameView = binding.kitName
                // Without a title, only the default name is set, and the agreement, image and
                // usage views keep whatever state they already had.
                if (title == null) {
                    nameView.setText(R.string.kit_name_default)
                    Unit
                } else {
                    nameView.setTextAndMakeLinksOpenable(title, false)
                    // The title text is resolved with the screen's context before it is stored
                    // under "kit".
                    screen.putScreenParams("kit" to title.getText(screen.requireContext()))

                    val agreementView = binding.kitAgreement.root
                    val agreement = header.agreement
                    if (agreement == null) {
                        // INVISIBLE keeps the view's space in the layout, unlike GONE used for the
                        // usage block.
                        agreementView.visibility = View.INVISIBLE
                    } else {
                        agreementView.visibility = View.VISIBLE
                        agreementView.setOnClickListener(ScreenClickListener(2, screen, agreement))
                    }

                    // The product image is loaded from the header URL with a crop transformation
                    // applied.
                    AppServices.imageLoader().load(
                        binding.productImage,
                        header.kitImageUrl,
                        0,
                        0,
                        ImageOptions().transform(CropTransformation(), true) as ImageOptions
                    )

                    val usage = header.usage
                    // An empty usage list hides the whole usage block.
                    if (usage.isEmpty()) {
                        binding.kitUse.visibility = View.GONE
                    } else {
                        binding.kitUse.visibility = View.VISIBLE
                        binding.kitUseText.setOnClickListener(ScreenClickListener(1, screen, usage))
                    }
                    Unit
                }
            }
        }
    }
}
