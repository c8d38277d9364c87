/*
 * A predicate that is true only for CartScreen.DisabledItemBlock instances.
 */
package ru.cyrafen.talvira.screens.cart

/**
 * Фильтрация недоступных товаров
 *
 */
internal object DisabledItemBlockFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = it is CartScreen.DisabledItemBlock
}
