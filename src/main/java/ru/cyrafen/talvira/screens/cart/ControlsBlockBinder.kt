/*
 * Binds the cart's controls row with two buttons, and each tap logs an AppsFlyer event. The clear
 * button asks for confirmation, then destroys the cart and switches the screen to its empty state.
 * The add-more button opens the search screen.
 */
package ru.cyrafen.talvira.screens.cart

import android.view.View
import com.appsflyer.AppsFlyerLib
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.screens.AProductListScreen
import ru.cyrafen.talvira.screens.search.SearchScreen
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.showDialogOkCancel
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal class ControlsBlockBinder(val screen: CartScreen) :
    (View, CommonRecyclerViewAdapter<in CartScreen.ControlsBlock>, Int, CartScreen.ControlsBlock) -> Unit {
    override fun invoke(v: View, adapter: CommonRecyclerViewAdapter<in CartScreen.ControlsBlock>, position: Int, data: CartScreen.ControlsBlock) {
        v.childOnClickListener(R.id.clear) {
            // When the screen has no activity, the whole clear handler does nothing: no event is
            // logged and no dialog is shown.
            screen.activity?.let { ctx ->
                AppsFlyerLib.getInstance().trackEvent(ctx, "Нажатие кнопки \"Очистить\" в корзине", mapOf())
                ctx.showDialogOkCancel(ctx.getString(R.string.you_really_want_to_clear_basket), {
                    // Only an OK callback is passed, so cancelling just closes the dialog. The
                    // steps run in order: the stored cart id is overwritten and the screen
                    // refreshed only after the result of destroyCart has been awaited.
                    asyncUI {
                        App.data.destroyCart().await()
                        App.data.setCartId("")
                        screen.showEmptyCart()
                        screen.updateCartData(AProductListScreen.Action.Removed)
                    }
                })
            }
        }

        v.childOnClickListener(R.id.add_more) {
            screen.activity?.let {
                AppsFlyerLib.getInstance().trackEvent(it, "Нажатие кнопки \"Добавить еще\" в корзине", mapOf())
            }
            // Navigation runs even when the screen has no activity; only the event log depends on
            // it.
            screen.goTo(SearchScreen())
        }
    }
}
