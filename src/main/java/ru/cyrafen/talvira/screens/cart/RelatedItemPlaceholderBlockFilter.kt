/*
 * A predicate that is true only for CartScreen.RelatedItemPlaceholderBlock instances; null gives
 * false.
 */
package ru.cyrafen.talvira.screens.cart

/**
 * Фильтрация загрузки похожих товаров
 *
 */
internal object RelatedItemPlaceholderBlockFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = it is CartScreen.RelatedItemPlaceholderBlock
}
