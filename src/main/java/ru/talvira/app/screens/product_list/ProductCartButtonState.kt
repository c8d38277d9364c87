/*
 * Describes which cart button a product shows, and derives it from the cart contents, the user's
 * cart context and the product's availability. buildProductButtonState checks its cases in a fixed
 * order and the first match wins, so reordering the branches changes the state of products that
 * fit several cases.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.CartInfo
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.ProductInfo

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

    data object NotAvailable : ProductCartButtonState

    data class InCartNotAvailable(val inCartAmount: Int) : ProductCartButtonState

    data class InCartNotAvailableInContext(
        val contextMode: CartContextState,
        val inCartAmount: Int
    ) : ProductCartButtonState
}

/**
 * Builds buttons state for a product based on current cart and user context state (product lists and
 * the product details screen).
 */
fun buildProductButtonState(
    cartInfo: CartInfo,
    cartContextState: CartContextState,
    product: ProductInfo,
    toCartAmount: Int = 1,
    changeAmount: Int = 1,
): ProductCartButtonState {
    // Compared with zero below to tell whether the product is already in the cart.
    val countInCart = cartInfo.countOf(product.productId)
    // An available product already in the cart gets the amount controls before any price or
    // context check.
    if (countInCart > 0 && product.isAvailable) {
        return ProductCartButtonState.InCart(
            inCartAmount = countInCart,
            adjustAmount = changeAmount,
        )
    }
    // Only the delivery-only branch reads this flag; the final branch returns CanExtendContext
    // whatever its value.
    val isActive = cartContextState.canExtendContext

    return when {
        // Example: no available price with count 0 gives NotAvailable; with count 2 it reaches the
        // in-cart branch below.
        !product.hasAvailablePrice && countInCart == 0 -> ProductCartButtonState.NotAvailable
        product.isAvailable -> ProductCartButtonState.Available(
            price = product.effectivePrice,
            toCartAmount = toCartAmount,
        )

        // Product is not available, but is present in the cart.
        countInCart > 0 -> when {
            // A Region context or a "region" disabled reason gives the plain state; any other
            // context gets the in-context variant.
            cartContextState is CartContextState.Region -> ProductCartButtonState.InCartNotAvailable(countInCart)
            cartInfo.disabledReasonFor(product.productId) == "region" -> ProductCartButtonState.InCartNotAvailable(countInCart)
            else -> ProductCartButtonState.InCartNotAvailableInContext(
                contextMode = cartContextState,
                inCartAmount = countInCart,
            )
        }

        // Products, that are only available for delivery
        isActive && product.isDeliveryOnly -> ProductCartButtonState.CanExtendContextDeliveryOnlyProduct(
            toCartAmount = toCartAmount,
        )

        // Context can be extended, so proposing to extend it
        else -> ProductCartButtonState.CanExtendContext(
            contextMode = cartContextState,
            toCartAmount = toCartAmount,
        )
    }
}
