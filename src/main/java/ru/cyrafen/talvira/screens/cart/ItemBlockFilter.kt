/*
 * A predicate that is true only for CartScreen.ItemBlock instances.
 */
package ru.cyrafen.talvira.screens.cart

/**
 * Фильтрация доступных товаров
 *
 */
internal object ItemBlockFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = it is CartScreen.ItemBlock
}
