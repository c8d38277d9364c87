/*
 * Adapts a CartProductItem mapper to an untyped function, so mixed lists can be mapped in one
 * pass.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.model.view.CartProductItem

class CartProductTransform1(private val transform: (CartProductItem) -> CartProductItem) : Function1<Any, Any> {
    override fun invoke(it: Any): Any {
        // Values that are not CartProductItem are returned as the same instance.
        return if (it is CartProductItem) transform(it) else it
    }
}
