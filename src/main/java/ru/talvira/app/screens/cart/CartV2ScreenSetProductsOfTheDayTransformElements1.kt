/*
 * Maps each ProductsOfTheDayBlock to null and returns every other element unchanged.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.screens.cart.CartV2Screen.ProductsOfTheDayBlock

private val ProductsOfTheDayTransformElements: (Any) -> Any? = { if (it is ProductsOfTheDayBlock) null else it }
