/*
 * Binds a suggested product row: it fills the title view if the row has one and sets a listener
 * that opens that product's detail screen.
 */
package ru.cyrafen.talvira.screens.search

import android.view.View
import android.widget.TextView

import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal class SuggestedProductBinder(val screen: SearchScreen) :
        (View, CommonRecyclerViewAdapter<in SearchScreen.SuggestedProduct>, Int,
        SearchScreen.SuggestedProduct) -> Unit {
    override fun invoke(itemView: View, adapter: CommonRecyclerViewAdapter<in SearchScreen.SuggestedProduct>,
                        position: Int, item: SearchScreen.SuggestedProduct) {
        itemView.findViewById<TextView>(R.id.title)?.text = item.title
        // A new listener on every bind means a recycled row opens its current product, not an
        // earlier one.
        itemView.setOnClickListener(SuggestedProductClickListener(this, item))
    }
}
