/*
 * On click, hides the keyboard and then opens SearchResultsScreen with the current text of the
 * search input.
 */
package ru.cyrafen.talvira.screens.search

import android.view.View

import ru.cyrafen.talvira.screens.catalog.SearchResultsScreen
import ru.cyrafen.talvira.utils.hideKeyboard

internal class SearchResultsClickListener(private val handler: CreateViewHandler): View.OnClickListener{
    override fun onClick(view: View?) {
        // requireActivity throws if the screen is not attached to an activity.
        handler.screen.requireActivity().hideKeyboard()
        handler.screen.goTo(SearchResultsScreen().with(handler.screen.searchInput.text.toString()))
    }

}
