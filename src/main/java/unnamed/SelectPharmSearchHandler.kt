/*
 * Keeps a search input and a panel in step with two streams. Kind 0 takes the search text and
 * mirrors it into the input, and any other kind takes a panel state and binds it to the panel.
 * Both update searchEmpty and the back callback that clears the search, reading initialEmpty.
 */
package unnamed

import ru.talvira.app.screens.favorites.SelectPharmMapScreen

class SelectPharmSearchHandler(
    val binding: SelectPharmBinding,
    val screen: SelectPharmMapScreen,
    val searchEmpty: MutableFlag,
    val initialEmpty: MutableFlag,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val searchTextWatcher = screen.searchTextWatcher
                val key = value as String
                val searchInput = binding.searchInput
                val lastText = searchInput.text.toString()
                // The input is rewritten only when it differs, so the cursor is not reset when the
                // text already matches.
                if (lastText != key) {
                    // Suppress the watcher while the text is set programmatically
                    searchTextWatcher.enabled = false
                    searchInput.setText(key)
                    searchInput.setSelection(key.length)
                    searchTextWatcher.enabled = true
                    screen.setLoadingVisible(key.isNotEmpty())
                }
                val isEmpty = key.isEmpty()
                searchEmpty.enabled = isEmpty
                // The back callback stays enabled while a query is present or while initialEmpty
                // is off.
                screen.onBackClearSearchCallback.isEnabled = !isEmpty || !initialEmpty.enabled
                return Unit
            }
            else -> {
                val state = value as PanelState
                val panel = binding.panel
                val settings = screen.panelSettings.value as PanelSettings
                PanelStateBinder.bind(panel, settings, state)
                val isExpanded = state is ExpandedPanelState
                // This is checked before searchEmpty is overwritten, so the keyboard is hidden
                // only when the panel is expanded and searchEmpty was false.
                if (!searchEmpty.enabled && isExpanded) {
                    KeyboardUtils.hideKeyboard(screen)
                }
                searchEmpty.enabled = isExpanded
                // The back callback is disabled only when initialEmpty is on and the panel is
                // expanded.
                screen.onBackClearSearchCallback.isEnabled = !initialEmpty.enabled || !isExpanded
                return Unit
            }
        }
    }
}
