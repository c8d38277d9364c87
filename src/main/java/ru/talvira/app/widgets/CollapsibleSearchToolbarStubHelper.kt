/*
 * Makes the collapsible toolbar's search field an entry point only. No text watcher or search
 * action is attached, and both a click on the input and the input gaining focus call onFocus, so
 * the caller decides what follows.
 */
package ru.talvira.app.widgets

import androidx.annotation.StringRes
import ru.talvira.app.databinding.WidgetCollapsibleSearchToolbarBinding

class CollapsibleSearchToolbarStubHelper(
    binding: WidgetCollapsibleSearchToolbarBinding,
) : ACollapsibleSearchToolbarHelper(binding) {

    fun initializeWithResources(
        @StringRes titleResId: Int,
        onBackPressed: () -> Unit,
        onFocus: () -> Unit,
    ) = initialize(
        title = binding.root.context.getText(titleResId),
        onBackPressed = onBackPressed,
        onFocus = onFocus
    )

    fun initialize(
        title: CharSequence,
        onBackPressed: () -> Unit,
        onFocus: () -> Unit,
    ) {
        super.initialize(title, onBackPressed)
        // The click listener covers taps on an input that already has focus, since those raise no
        // focus change.
        binding.searchInput.setOnClickListener { onFocus() }
        binding.searchWrapper.setEditorOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onFocus()
        }
    }
}
