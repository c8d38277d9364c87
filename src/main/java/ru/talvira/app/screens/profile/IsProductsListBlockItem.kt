/*
 * Predicate that is true only for AnOrderDetailScreen.ProductsListBlockItem; null and other values
 * give false.
 */
package ru.talvira.app.screens.profile

object IsProductsListBlockItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.ProductsListBlockItem
    }
}
