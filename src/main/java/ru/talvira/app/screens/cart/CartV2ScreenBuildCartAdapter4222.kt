package ru.talvira.app.screens.cart

import ru.talvira.api.model.ApiCartDisabledProduct

/**
 * The key is the reason, so disabled products sharing a reason yield equal keys.
 */
private val ApiCartDisabledProduct.cartKey: Any get() = reason
