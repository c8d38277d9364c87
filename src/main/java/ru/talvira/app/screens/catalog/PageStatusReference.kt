/*
 * Callable object that passes an item id and boolean status on to the screen's setProductsStatus.
 */
package ru.talvira.app.screens.catalog

internal class PageStatusReference(private val screen: AProductDetailScreen) : (Int, Boolean) -> Unit {
    fun setProductsStatus(itemId: Int, status: Boolean) {
        screen.setProductsStatus(itemId, status)
    }

    override fun invoke(itemId: Int, status: Boolean) {
        setProductsStatus(itemId, status)
    }
}
