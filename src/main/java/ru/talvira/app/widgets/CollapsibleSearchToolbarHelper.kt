/*
 * Connects a collapsible toolbar's search field to a search callback along two paths. Each text
 * change runs an implicit search (isExplicit false), delayed by typingDelay through
 * screen.postDelayed under one tag. The keyboard's search action cancels that pending work and
 * runs an explicit search at once. initialize must run before getQuery or dismissSearch, because
 * both call checkInitialized first. collapse also cancels any pending delayed search.
 */
package ru.talvira.app.widgets

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import ru.talvira.app.databinding.WidgetCollapsibleSearchToolbarBinding
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.hideKeyboardFromFragment

class CollapsibleSearchToolbarHelper(
    private val screen: AppScreen<*>,
    binding: WidgetCollapsibleSearchToolbarBinding,
    private val typingDelay: Long = 1000L
) : ACollapsibleSearchToolbarHelper(binding) {

    override fun collapse() {
        super.collapse()
        dismissSearch()
    }

    fun dismissSearch() {
        checkInitialized()
        // With a non-positive typingDelay nothing is ever posted, so there is nothing to cancel.
        if (typingDelay > 0L) {
            screen.cancelPending("CollapsibleToolbarSearchTag")
        }
    }

    fun getQuery(): String {
        checkInitialized()
        return binding.searchInput.text.toString()
    }

    fun initializeWithResources(
        @StringRes titleResId: Int,
        @StringRes hintResId: Int,
        onBackPressed: () -> Unit,
        performSearch: (query: String, isExplicit: Boolean) -> Unit
    ) = initialize(
        title = binding.root.context.getText(titleResId),
        hint = binding.root.context.getText(hintResId),
        onBackPressed = onBackPressed,
        performSearch = performSearch
    )

    fun initialize(
        title: CharSequence,
        hint: CharSequence,
        onBackPressed: () -> Unit,
        performSearch: (query: String, isExplicit: Boolean) -> Unit
    ) {
        super.initialize(title, onBackPressed)
        binding.titleView.text = title
        binding.searchInput.apply {
            this.hint = hint
            setOnEditorActionListener { _, actionId, _ ->
                if (!screen.isAdded) return@setOnEditorActionListener false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    screen.hideKeyboardFromFragment()
                    val query = text.toString()
                    // Cancelling drops the pending implicit search so it cannot repeat this
                    // explicit one. A blank query runs no search, but the action is still
                    // consumed.
                    screen.cancelPending("CollapsibleToolbarSearchTag")
                    if (query.isNotBlank()){
                        performSearch(query, true)
                    }
                    return@setOnEditorActionListener true
                }
                false
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Unlike the explicit path, empty text is searched too. For example, clearing the
                // field leads to performSearch("", false).
                override fun afterTextChanged(s: Editable?) {
                    (s ?: return).let {
                        if (typingDelay > 0L) {
                            // The block calls toString only when it runs, so it reads the Editable
                            // as it is then. With typingDelay 1000, typing a letter searches about
                            // one second later with the text present at that moment.
                            screen.postDelayed("CollapsibleToolbarSearchTag", typingDelay) {
                                performSearch(it.toString(), false)
                            }
                        } else {
                            performSearch(it.toString(), false)
                        }
                    }
                }
            })


        }
        binding.searchWrapper.apply {
            // Clearing the text fires the watcher above, so clear mode also leads to an implicit
            // search with an empty query.
            setClearMode { it.text?.clear() }
            setEditorOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Only gaining focus acts on the root here. Losing focus leaves it as it is.
                    binding.root.setExpanded(false, true)
                }
            }
        }
    }
}
