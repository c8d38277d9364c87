/*
 * Binds a top-query row: it shows the query text and sets a listener that copies the query into
 * the search field instead of opening a screen.
 */
package ru.cyrafen.talvira.screens.search

import android.view.View
import android.widget.TextView

import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal class TopQueryBinder(val screen: SearchScreen) :
        (View, CommonRecyclerViewAdapter<in SearchScreen.TopQuery>, Int, SearchScreen.TopQuery) -> Unit {
    override fun invoke(itemView: View, adapter: CommonRecyclerViewAdapter<in SearchScreen.TopQuery>,
                        position: Int, item: SearchScreen.TopQuery) {
        // The title view is optional; without it the row still gets its click listener.
        itemView.findViewById<TextView>(R.id.title)?.text = item.title
        itemView.setOnClickListener(TopQueryClickListener(this, item))
    }

}
