/*
 * On click, puts the query into the search input and places the cursor after its last character.
 */
package ru.cyrafen.talvira.screens.search

import android.view.View

internal class TopQueryClickListener(private val binder: TopQueryBinder,
                                     private val item: SearchScreen.TopQuery) : View.OnClickListener {
    override fun onClick(view: View?) {
        binder.screen.searchInput.setText(item.title)
        binder.screen.searchInput.setSelection(item.title.length)
    }

}
