/*
 * On click, opens SearchProductDetailScreen for the captured product's productId through the
 * binder's screen; the clicked view is unused.
 */
package ru.cyrafen.talvira.screens.search

import android.view.View

import ru.cyrafen.talvira.screens.catalog.SearchProductDetailScreen

internal class SuggestedProductClickListener(private val binder: SuggestedProductBinder,
                                             private val item: SearchScreen.SuggestedProduct) : View.OnClickListener {
    override fun onClick(view: View?) {
        binder.screen.goTo(SearchProductDetailScreen().with(item.productId))
    }
}
