package ru.talvira.app.screens.product_list

import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.PriceInfo

/**
 * InCart* variants carry the amount already in the cart; the others carry toCartAmount instead.
 */
sealed interface ProductCartButtonState {

    data class InCart(val inCartAmount: Int, val adjustAmount: Int) : ProductCartButtonState

    data class Available(val price: PriceInfo, val toCartAmount: Int) : ProductCartButtonState

    data class CanExtendContext(
        val contextMode: CartContextState,
        val toCartAmount: Int
    ): ProductCartButtonState

    data class CanExtendContextDeliveryOnlyProduct(
        val toCartAmount: Int
    ): ProductCartButtonState

    /**
     * Data object: equality and toString depend on the type alone.
     */
    data object NotAvailable : ProductCartButtonState

    data class InCartNotAvailable(val inCartAmount: Int) : ProductCartButtonState

    data class InCartNotAvailableInContext(
        val contextMode: CartContextState,
        val inCartAmount: Int
    ) : ProductCartButtonState
}
