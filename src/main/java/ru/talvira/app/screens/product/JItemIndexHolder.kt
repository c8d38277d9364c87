/*
 * Index holder whose index is the position of the first ProductItemJ in the screen's content
 * adapter. That position is found by a scan on the first request and cached afterwards.
 */
package ru.talvira.app.screens.product

import widget.IndexedHolder

private class JItemIndexHolder(
    i: Int,
    screen: AProductDetailsV2Screen
) : IndexedHolder(i) {

    /**
     * The lazy runs on the first index() call, not at construction, so the adapter must be filled
     * by then; later adapter changes are not seen.
     */
    private val indexLazy = lazy {
        findJItemIndex(screen)
    }

    private fun findJItemIndex(screen: AProductDetailsV2Screen): Int {
        val adapter = screen.contentAdapter
        // indexOfFirst yields -1 when no item is a ProductItemJ, and that -1 is cached too.
        return adapter.indexOfFirst {
            isJItem(it)
        }
    }

    private fun isJItem(item: ProductItem): Boolean {
        return item is ProductItem.ProductItemJ
    }

    override fun index(): Int {
        return indexLazy.value
    }
}
