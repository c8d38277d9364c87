/*
 * On click, opens SearchTradesListScreen through the binder's screen, passing the captured
 * catalog's title and tradeId.
 */
package ru.cyrafen.talvira.screens.search

import android.view.View

import ru.cyrafen.talvira.screens.catalog.SearchTradesListScreen

internal class SuggestedCatalogClickListener(private val binder: SuggestedCatalogBinder,
                                             private val item: SearchScreen.SuggestedCatalog) : View.OnClickListener {
    override fun onClick(view: View?) {
        binder.screen.goTo(SearchTradesListScreen().with(item.title, item.tradeId))
    }
}
