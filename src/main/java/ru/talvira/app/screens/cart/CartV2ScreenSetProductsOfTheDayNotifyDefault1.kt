/*
 * Predicate that accepts every ProductsOfTheDayBlock without checking its contents.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.screens.cart.CartV2Screen.ProductsOfTheDayBlock

private val ProductsOfTheDayNotifyPredicate: (ProductsOfTheDayBlock) -> Boolean = { true }
