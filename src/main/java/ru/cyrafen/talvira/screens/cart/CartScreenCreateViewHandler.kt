/*
 * Handles the cart's checkout click in one of two ways, chosen by screen.showPickupType. For
 * pickup, it logs an analytics event and turns the pickup items into ShortCart pairs of product id
 * and count. It then opens the map, or the pharmacy list when Google services are unavailable. For
 * delivery, it logs an event and swaps the toolbar and proceed button for a progress view. It then
 * loads delivery options from App.data in the background and opens the first confirmation step
 * with the first option.
 */
package ru.cyrafen.talvira.screens.cart

import android.view.View

import com.appsflyer.AppsFlyerLib

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.ShortCart
import ru.cyrafen.talvira.utils.DialogHelper
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.makeChildVisible

/**
 * Обработчик на событие клика в onCreateView корзины
 *
 * @property screen Экран корзины
 * @property view Представление корзины
 */
internal class CartScreenCreateViewHandler(
    private val screen: CartScreen,
    private val view: View
) : (View) -> Unit {
    override fun invoke(v: View) {
        when {
            screen.showPickupType -> {
                screen.activity?.let {
                    AppsFlyerLib.getInstance()
                        .trackEvent(it, "Нажатие кнопки \"Выбрать аптеку\" в корзине", mapOf())
                }
                // A null cart or a null pickup list gives an empty list, so the next screen still
                // opens, with no items.
                val cartForGoogleDirections =
                    screen.cart?.cartPickUp
                        ?.map { cartItem -> ShortCart(cartItem.product.productId, cartItem.count) }
                        ?.toList() ?: listOf()
                when {
                    screen.isGApiAvailable -> {
                        screen.goTo(
                            MapScreen().with(cartForGoogleDirections)
                        )
                    }
                    else -> {
                        // Without Google services, the user is warned and sent to the pharmacy
                        // list instead of the map.
                        DialogHelper.showSimpleDialog(
                            screen.requireContext(),
                            R.string.services_error,
                            R.string.services_error_message
                        ).show()
                        screen.goTo(
                            PharmListScreen().with(
                                cartForGoogleDirections,
                                null
                            ),
                            true
                        )
                    }
                }
            }
            else -> {
                screen.activity?.let {
                    AppsFlyerLib.getInstance()
                        .trackEvent(it, "Нажатие кнопки \"Заказать доставку\" в корзине", mapOf())
                }

                // The progress view replaces the toolbar and proceed button while the delivery
                // list loads, and the finally block below reverses this.
                makeChildVisible(view, R.id.progress)
                makeChildGone(view, R.id.cart_toolbar)
                makeChildGone(view, R.id.proceed_cart)

                // The delivery list is read at click time, before the background block starts.
                val cartDelivery = screen.cart?.cartDelivery ?: listOf()
                asyncUI {
                    val cartForGoogleDirections =
                        cartDelivery
                            .map { cartItem -> ShortCart(cartItem.product.productId, cartItem.count) }
                            .toList()
                    try {
                        val deliveryOptions =
                            App.data.getDeliveryList(cartForGoogleDirections).await()!!
                        // With an empty option list, nothing navigates and the user stays on the
                        // cart.
                        if (deliveryOptions.isNotEmpty()) {
                            screen.goTo(
                                DeliveryConfirmStep1Screen().with(
                                    cartDelivery,
                                    deliveryOptions.first()
                                )
                            )
                        }
                    } finally {
                        // Restores the views hidden above whether the request succeeded, returned
                        // nothing or threw.
                        asyncUI {
                            makeChildGone(view, R.id.progress)
                            makeChildVisible(view, R.id.cart_toolbar)
                            makeChildVisible(view, R.id.proceed_cart)
                        }
                    }
                }
            }
        }
    }
}
