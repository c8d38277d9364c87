/*
 * Adds one unit of the screen's product to the cart when clicked, then updates the counters and
 * shows a popup for two seconds. The clicked view is ignored, and counts are written to the view
 * given at construction.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import com.appsflyer.AppsFlyerLib
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.showPopupDialog

internal class AddToCartClick(private val screen: AProductDetailScreen, private val view: View) : (View) -> Unit {

    override fun invoke(ignored: View) {
        asyncUI {
            screen.activity?.let {
                // The analytics event is sent only when the screen still has an activity.
                AppsFlyerLib.getInstance().trackEvent(it, "Добавление товара в корзину", emptyMap())
            }
            // A null result skips the counter update and popups and shows a data-error snackbar.
            App.data.addCart(screen.productId, 1).await()?.let {
                screen.updateCounts(view, it)

                // A zero count after adding means the product could not be added
                if (screen.productCountInBasket == 0) {
                    screen.activity.showPopupDialog(R.layout.dialog_product_error, 2000L)
                } else {
                    screen.activity.showPopupDialog(R.layout.dialog_product_added, 2000L)
                }
            } ?: screen.snackBar(R.string.data_error)

        }
    }
}
