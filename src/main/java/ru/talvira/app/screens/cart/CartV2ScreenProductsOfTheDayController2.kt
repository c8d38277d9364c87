/*
 * Yields buildProductDetailScreen bound to this screen, mapping a Long to a ProductDetails target.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.logic.navigation.TargetScreen

private val CartV2Screen.productsOfTheDayDetailScreenBuilder: ((Long) -> TargetScreen.ProductDetails)
    get() = this::buildProductDetailScreen
