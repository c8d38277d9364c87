/*
 * Base for helpers around a collapsible search toolbar binding. Subclasses must call initialize,
 * which sets the title and the filter image's click action, before any code that calls
 * checkInitialized.
 */
package ru.talvira.app.widgets

import ru.talvira.app.databinding.WidgetCollapsibleSearchToolbarBinding

abstract class ACollapsibleSearchToolbarHelper(
    protected val binding: WidgetCollapsibleSearchToolbarBinding
) {
    private var initialized = false

    protected fun checkInitialized() {
        if (!initialized) throw RuntimeException("Invoke initialize method first")
    }

    protected fun initialize(
        title: CharSequence,
        onBackPressed: () -> Unit
    ) {
        binding.titleView.text = title
        binding.imageFilter.setOnClickListener { onBackPressed.invoke() }
        initialized = true
    }

    /**
     * Needs no prior initialize call: it resets the toolbar and empties the search text.
     */
    open fun collapse() {
        binding.root.setExpanded(true, false)
        binding.searchInput.setText("")
    }
}
