/*
 * Turns an edit field into a live search box for subclasses, which decide through three abstract
 * hooks what an empty, an applied or an explicitly requested query does. Each edit tracks the
 * "EnteringText" action and refreshes the buttons. A blank edit reports an empty query at once.
 * Other text is logged and applied as user input in a block run after 500 ms under that same key.
 * bindViews must be called to wire the base toolbar, set the initial text and route both the
 * keyboard search action and the search button into searchFromEditor.
 */
package ru.talvira.app.screens.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import ru.talvira.app.App
import ru.talvira.app.databinding.WidgetSearchProductToolbarEmptyBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.hideKeyboard

abstract class AnActiveSearchToolbarController(scanScreenTarget: TargetScreen) :
    ASearchToolbarController(scanScreenTarget = scanScreenTarget) {

    companion object {
        private const val DELAY_ENTERING_TEXT = 500L
        private const val TRACK_ENTERING_TEXT = "EnteringText"
    }

    /**
     * Only afterTextChanged reacts; the other two callbacks do nothing.
     */
    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            screen.trackAction(TRACK_ENTERING_TEXT)

            val query = s?.toString()
            updateButtons()

            // Whitespace-only text such as "   " also counts as empty and is handled at once, with
            // no delay, logging or tracker call.
            if (query.isNullOrBlank()) {
                onEmptyQuery()
            } else {
                // Apply the query only after the user has paused typing
                screen.runDelayed(TRACK_ENTERING_TEXT, DELAY_ENTERING_TEXT) {
                    // The lambda captures the text of this edit, so the delayed block applies that
                    // text and not whatever the field holds 500 ms later.
                    screen.logEvent("search query", "query" to query)
                    App.component.provider().queryTracker().track()
                    onQueryApplied(query, userInput = true)
                }
            }
        }
    }

    protected abstract fun onEmptyQuery()
    protected abstract fun onSearchRequested(query: String)
    protected abstract fun onQueryApplied(query: String, userInput: Boolean)

    protected override fun getTextWatcher(): TextWatcher = searchTextWatcher

    /**
     * Gaining or losing focus only refreshes the buttons.
     */
    protected override fun onFocusChanged(editor: EditText, hasFocus: Boolean) = updateButtons()

    override fun stopWatching() {
        super.stopWatching()
        screen.trackAction(TRACK_ENTERING_TEXT)
    }

    /**
     * A query set from code is applied at once, skipping the delay, the event log and the query
     * tracker, and is flagged userInput = false.
     */
    override fun setQuery(query: String) {
        super.setQuery(query)
        if (query.isBlank()) {
            onEmptyQuery()
        } else {
            onQueryApplied(query, userInput = false)
        }
    }

    protected override fun openSearch() = Unit

    fun bindViews(
        buttonBack: View,
        searchQuery: EditText,
        inputBarcode: View,
        clearText: View,
        buttonSearch: View,
        initialQuery: String,
        onBackClick: (() -> Unit)?,
    ) {
        // setOnClickListener keeps one listener per view, so the search button click set below
        // replaces any that the base bind installed.
        super.bind(buttonBack, searchQuery, inputBarcode, clearText, buttonSearch, onBackClick, true)
        searchQuery.setText(initialQuery)

        searchQuery.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            searchFromEditor(searchQuery)
            true
        }

        buttonSearch.setOnClickListener {
            searchFromEditor(searchQuery)
        }
    }

    private fun searchFromEditor(editor: EditText) {
        hideKeyboard(screen)
        val query = editor.text.toString()
        // Blank text still hides the keyboard but requests nothing.
        if (query.isBlank()) return
        screen.trackAction(TRACK_ENTERING_TEXT)

        onSearchRequested(query)
    }

    /**
     * Maps the layout binding's views onto bindViews.
     */
    fun bindBinding(
        binding: WidgetSearchProductToolbarEmptyBinding,
        initialQuery: String,
        onBackClick: (() -> Unit)?,
    ) = binding.let {
        bindViews(
            buttonBack = it.backButton.root,
            searchQuery = it.searchQuery,
            inputBarcode = it.inputBarcode,
            clearText = it.clearText,
            buttonSearch = it.buttonSearch,
            initialQuery = initialQuery,
            onBackClick = onBackClick,
        )
    }
}
