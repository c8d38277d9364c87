/*
 * Bottom sheet shown when a product is not available in the current cart context, which it reads
 * from the App cart context state on each bind. The title and the reset button text are built from
 * that state, and the description switches to a city-specific note for City. Extending only logs
 * and dismisses. Resetting the cart dismisses and then calls onContextResetClick, while the reset
 * button passes that callback to screen.resetContext without dismissing here.
 */
package ru.talvira.app.screens.product

import bu.TextResource
import ky.CartContextTexts
import ny.ProductContextScreen
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.NavigationHelper.BottomSheet
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import vz.setComputedText
import vz.setTextOrGone
import zx.NotAvailableInContextBinding

class AskToExtendContextBottomSheet(private val screen: ProductContextScreen, private val product: ApiProductSummary,
    private val productIndex: Int, private val buttonResetContextText: TextResource, private val logActionParams: () -> Unit,
                                    private val onContextResetClick: () -> Unit) : ABottomSheet<NotAvailableInContextBinding>(NotAvailableInContextBinding::class.java, "Not available in context") {
    override fun NotAvailableInContextBinding.bind(bottomSheetDialog: BottomSheet) {

        // The state is read once per bind, so the click handlers below act on this value even if
        // the cart context changes while the sheet is open.
        val contextMode = App { cartContext.state }

        title.setTextOrGone(contextMode.buildText(CartContextTexts.AddToCartFail), false)
        textDescription.setText(when (contextMode) {
            is CartContextState.City -> R.string.not_available_in_city_note
            else -> R.string.not_available_note })

        includeButtonExtendContext.root.setOnClickListener {

            logActionParams()
            dismiss("extend context")
        }

        // The sheet is dismissed before onContextResetClick runs, so the callback runs after the
        // dismissal has been requested.
        includeButtonResetCart.setOnClickListener {

            screen.trackAction("reset cart and city")
            dismiss("reset context action")
            onContextResetClick()
        }

        buttonReset.setComputedText(false) { contextMode.buildText(buttonResetContextText) }
        buttonReset.setOnClickListener {

            screen.trackAction("reset context")
            screen.resetContext(contextMode, onContextResetClick)
        }
    }
}
