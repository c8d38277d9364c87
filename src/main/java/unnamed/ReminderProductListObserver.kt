/*
 * Callback for the reminder product list screen whose behavior is fixed by which constructor runs.
 * Screen states update the view model or screen and then set view visibilities. Query strings are
 * written into the search bar while its watcher is switched off.
 */
package unnamed

import android.view.View
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.screens.reminder.AReminderProductListScreen

/**
 * Kind 0 renders the list states, kind 1 shows the search query.
 */
class ReminderProductListObserver : (Any?) -> Unit {
  @JvmField val kind: Int
  @JvmField val binding: ReminderProductListBinding
  @JvmField val screen: AReminderProductListScreen

  /**
   * Passing the screen first selects kind 0; the two constructors differ only in argument order.
   */
  constructor(screen: AReminderProductListScreen, binding: ReminderProductListBinding) {
    kind = 0
    this.screen = screen
    this.binding = binding
  }

  constructor(binding: ReminderProductListBinding, screen: AReminderProductListScreen) {
    kind = 1
    this.binding = binding
    this.screen = screen
  }

  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        val state = value as ScreenState
        // A reset puts back ProductFilter.DEFAULT before refreshing, so the refresh runs with the
        // default filter.
        if (state == ResetState) {
          val viewModel = screen.viewModel
          viewModel.filterState.filter = ProductFilter.DEFAULT
          viewModel.refresh(true)
        } else if (state == ErrorState) {
          screen.hideProgress()
          screen.popMe(CancelReason.Error)
        } else if (state == EmptyState) {
          screen.hideProgress()
        }
        // Runs for every state: the refresh spinner stops, and each placeholder view shows only
        // while its matching state is current.
        binding.refreshLayout.isRefreshing = false
        binding.loading.root.visibility = if (state == LoadingState) View.VISIBLE else View.GONE
        binding.noFilterView.visibility = if (state == NoFilterState) View.VISIBLE else View.GONE
        binding.noProductsView.visibility = if (state == NoProductsState) View.VISIBLE else View.GONE
      }
      else -> {
        val watcher = screen.queryWatcher
        val query = value as String
        val isEmpty = query.isEmpty()
        val searchBar = binding.searchBar
        val queryText = searchBar.queryText
        // keep the watcher from reacting to the text set here
        watcher.enabled = false
        queryText.text = query
        watcher.enabled = true
        // An empty query shows the search icon, and any text swaps it for the clear button.
        searchBar.searchIcon.visibility = if (isEmpty) View.VISIBLE else View.GONE
        searchBar.clearButton.visibility = if (isEmpty) View.GONE else View.VISIBLE
      }
    }
  }
}
