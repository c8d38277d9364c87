/*
 * Binds a suggested catalog row: it writes the title into the title view and sets a listener that
 * opens that catalog's trades list.
 */
package ru.cyrafen.talvira.screens.search

import android.view.View
import android.widget.TextView

import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal class SuggestedCatalogBinder(val screen: SearchScreen) :
        (View, CommonRecyclerViewAdapter<in SearchScreen.SuggestedCatalog>, Int,
        SearchScreen.SuggestedCatalog) -> Unit {
    override fun invoke(itemView: View, adapter: CommonRecyclerViewAdapter<in SearchScreen.SuggestedCatalog>,
                        position: Int, item: SearchScreen.SuggestedCatalog) {
        itemView.findViewById<TextView>(R.id.title)?.text = item.title
        // The listener captures this binder, which gives it the screen at click time, and the item
        // bound now.
        itemView.setOnClickListener(SuggestedCatalogClickListener(this, item))
    }

}
