/*
 * Widens a block predicate to any value: values that are not a ProductsOfTheDayBlock give false,
 * and blocks go to the predicate.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.screens.cart.CartV2Screen.ProductsOfTheDayBlock

private fun ((ProductsOfTheDayBlock) -> Boolean).toPredicate(): (Any?) -> Boolean =
    { it is ProductsOfTheDayBlock && this(it) }
