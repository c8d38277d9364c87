/*
 * Bottom sheet shown when the product is unavailable in the current cart context, offering to move
 * it into a new context or to reset the context. The API summary is converted once, when the sheet
 * is constructed, so the clicks only need its id. The description text and the reset button both
 * call screen.resetContext with the clicked view and pass onResetConfirm as the follow-up action.
 */
package ru.talvira.app.screens.product

import ky.CartContextTexts
import ny.ProductContextScreen
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.NavigationHelper.BottomSheet
import ru.talvira.app.model.local.LocalProduct
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import vz.setTextOrGone
import wx.item
import zx.NoProductInContextBinding

class NoProductInContextBottomSheet(private val screen: ProductContextScreen, product: ApiProductSummary, private val onResetConfirm: () -> Unit)
    : ABottomSheet<NoProductInContextBinding>(NoProductInContextBinding::class.java, "Not available in context") {

    // Local model converted from the API summary
    private val productModel: LocalProduct = product.item()

    override fun NoProductInContextBinding.bind(bottomSheetDialog: BottomSheet) {

        title.setTextOrGone(App { cartContext.state }.buildText(CartContextTexts.ProductUnavailable), false)

        // This button does not dismiss the sheet itself; the screen receives onResetConfirm
        // together with the product id.
        includeButtonExtendContext.root.setOnClickListener {

            screen.addProductCableToNewContext(productModel.id, onResetConfirm)
        }

        textDescription.setOnClickListener {

            screen.resetContext(false, it) {

                onResetConfirm()
            }
        }

        buttonReset.setOnClickListener {

            screen.resetContext(false, it) {

                onResetConfirm()
            }
        }
    }
}
