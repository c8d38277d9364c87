/*
 * Predicate that accepts every RecommendedProductsBlock without checking its contents.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.screens.cart.CartV2Screen.RecommendedProductsBlock

private val RecommendedNotifyPredicate: (RecommendedProductsBlock) -> Boolean = { true }
