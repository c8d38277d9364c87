/*
 * Variant of the not-available sheet for a product disabled in the cart. The caller supplies
 * contextMode for the actions, and the title reads the current App cart context state. Extending
 * logs, asks the screen to extend contextMode and then dismisses. Both reset paths end by calling
 * onContextResetClick with null: the cart reset calls it directly after dismissing, and the
 * context reset calls it through the follow-up passed to screen.resetContext.
 */
package ru.talvira.app.screens.product

import ky.CartContextTexts
import ny.ProductContextScreen
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.NavigationHelper.BottomSheet
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import vz.setTextOrGone
import zx.NotAvailableInContextBinding

class AskToResetContextBottomSheet(private val screen: ProductContextScreen, private val product: ApiProductSummary,
    private val contextMode: CartContextState, @Suppress("unused") private val productIndex: Int, private val logActionParams: () -> Unit,
    private val onContextResetClick: (Any?) -> Unit) : ABottomSheet<NotAvailableInContextBinding>(NotAvailableInContextBinding::class.java, "Not available in context") {

    override fun NotAvailableInContextBinding.bind(bottomSheetDialog: BottomSheet) {

        // The title uses the current state, not the contextMode argument, so the two can differ if
        // the state changed after the caller read it.
        title.setTextOrGone(App { cartContext.state }.buildText(CartContextTexts.AddToCartFail), false)
        textDescription.setText(R.string.not_available_disabled_in_cart_note)

        includeButtonExtendContext.root.setOnClickListener {

            logActionParams()
            screen.extendContext(contextMode)
            dismiss("extend context")
        }

        includeButtonResetCart.setOnClickListener {

            screen.trackAction("reset city and cart-mode notAvailableInContextBottomSheet")
            dismiss("reset context notAvailableInContextBottomSheet")
            onContextResetClick(null)
        }

        buttonReset.setText(R.string.reset_city_selection)
        buttonReset.setOnClickListener {

            screen.trackAction("reset context notAvailableInContextBottomSheet")
            screen.resetContext(contextMode) {

                onContextResetClick(null)
            }
        }
    }
}
