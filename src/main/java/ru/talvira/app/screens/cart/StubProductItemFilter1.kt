package ru.talvira.app.screens.cart

import ru.talvira.app.model.view.StubProductItem

/**
 * Untyped predicate that is true only for values of type StubProductItem, including its subtypes.
 */
object StubProductItemFilter1 : Function1<Any, Boolean> {
    override fun invoke(it: Any): Boolean {
        return it is StubProductItem
    }
}
