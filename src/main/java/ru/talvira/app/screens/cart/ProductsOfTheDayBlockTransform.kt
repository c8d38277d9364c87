/*
 * Unmutes any ProductsOfTheDayBlock by copying it with muted set to false, and returns every other
 * value unchanged.
 */
package ru.talvira.app.screens.cart

class ProductsOfTheDayBlockTransform : Function1<Any, Any> {
    override fun invoke(it: Any): Any {
        return if (it is CartV2Screen.ProductsOfTheDayBlock) it.copy(muted = false) else it
    }
}
