package ru.talvira.app.screens.cart

import ru.talvira.api.model.ApiCartDisabledProduct

/**
 * The key is the product id, as the cart adapter keys disabled rows, so each disabled product
 * has its own key.
 */
private val ApiCartDisabledProduct.cartKey: Any get() = product.productId
