/*
 * Turns toolbar input into navigation: the text watcher converts each edit into a search query,
 * passes it to the screen builder and navigates to the resulting target, while the search button
 * navigates with a null query. The base class gets the watcher through getTextWatcher. bind runs
 * super first, so the click listener set afterwards on the search button replaces any listener set
 * there before.
 */
package ru.talvira.app.screens.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.toSearchQuery

open class SearchToolbarController(
    searchScreenBuilder: (query: String?) -> TargetScreen = { TargetScreen.Search(ScreenGroup.Catalog, it) },
    scanScreenTarget: TargetScreen = TargetScreen.ProductScan,
) : ASearchToolbarController(searchScreenBuilder, scanScreenTarget) {

    private val queryTextChangeListener: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Ignored
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Ignored
        }

        override fun afterTextChanged(s: Editable?) {
            // Stays null when the watcher receives null text, so the builder is then called with
            // null.
            val query = s?.toString()?.toSearchQuery()
            val target = getSearchScreenBuilder()(query)
            // The query and target are built before the field is emptied, so the target keeps the
            // typed text.
            if (s != null) {
                setQuery("")
            }
            screen.navigateTo(target, null)
        }
    }

    override fun getTextWatcher(): TextWatcher = queryTextChangeListener

    override fun bind(buttonBack: View, searchQuery: EditText, inputBarcode: View, clearText: View, buttonSearch: View, onBackClick: (() -> Unit)?, focusable: Boolean) {
        super.bind(buttonBack, searchQuery, inputBarcode, clearText, buttonSearch, onBackClick, focusable)
        buttonSearch.setOnClickListener(this::onSearchClick)
    }

    private fun onSearchClick(view: View) {
        // Passes null instead of the current text, so the target does not carry a query.
        val target = getSearchScreenBuilder()(null)
        screen.navigateTo(target, null)
    }
}
