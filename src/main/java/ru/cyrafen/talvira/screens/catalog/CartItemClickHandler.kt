/*
 * Click handler that removes a product row from the cart on the detail screen. It disables the
 * clicked view first, so repeated taps cannot start a second removal.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import kotlin.jvm.internal.Ref
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.Cart
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.showDialogOkCancel

internal class CartItemClickHandler(
	private val cart: Cart,
	private val screen: AProductDetailScreen,
	private val cartCount: Ref.IntRef,
	private val rowView: View,
	private val found: Ref.BooleanRef
) : (View) -> Unit {
	override fun invoke(clickedView: View) {
		// The handler re-enables the view only when the dialog is cancelled.
		clickedView.isEnabled = false
		// Removing the last unit asks for confirmation first
		if (cart.count == 1) {
			// OK runs the removal in a UI coroutine.
			screen.activity.showDialogOkCancel(screen.getString(R.string.you_really_want_to_remove_purchase), {
				asyncUI { screen.removeProduct(rowView) }
			}, { clickedView.isEnabled = true })
		} else
			asyncUI { screen.removeProduct(rowView) }
	}
}
