/*
 * Keeps the search query in the state handle and publishes either a content query or history
 * suggestions. At construction the screen first subscribes to cart context changes, then takes the
 * bundle's initial query, then runs the query or resets it. search stores the query and publishes
 * a ContentQuery; a failure publishes empty suggestions instead. resetSearch clears the query and
 * shows the stored history.
 */
package unnamed

import android.os.Bundle
import ru.talvira.app.utils.EventActionParams
import ru.talvira.app.utils.ScreenParams

internal class SearchScreen(
  params: ScreenParams,
  bundle: Bundle,
  stateHandle: StateHandle,
) : Navigator(params as EventActionParams) {
  private val bundleState = BundleStorage(bundle)
  private val stateAccessor = StateHandleAccessor(stateHandle)
  private val initialQuery: String? by BundleValueDelegate(bundleState, 6)

  private var query: String by StateHandleProperty(stateAccessor, stateHandle, "")

  val scope = asObservable(ServicesProvider.preferences.cartContextStateFlow)
  val queryFlow = MutableState2<ContentQuery>()
  val suggestionsFlow = MutableState2<List<SearchHistoryBlock>>()

  init {
    launchCollect(ServicesProvider.preferences.cartContextStateFlow, scopeOf(this)) {
      // The property is read on each emission, so every cart context change reruns whichever query
      // is current at that moment.
      val query = query
      search(
        query = query,
      )
    }
    val startQuery = initialQuery
    // A query restored from the state handle is never overwritten by the bundle's starting value;
    // the bundle value is used only when the saved query is empty.
    if (startQuery != null && query == "") {
      query = startQuery
    }
    val query = query
    // A query of only whitespace counts as empty and shows the history instead of searching.
    if (query.isBlank()) {
      resetSearch()
    } else {
      search(query)
    }
  }

  fun search(
    query: String,
  ) {
    this@SearchScreen.query = query
    launchTask(
      onError = { suggestionsFlow.publish(emptyList()) },
      block = { queryFlow.publish(ContentQuery(query)) },
    )
  }

  fun resetSearch() {
    query = ""
    val prepareSearchProductHistory2 =
            ServicesProvider.preferences.searchProductHistory ?: emptyList()

    val suggestions = ArrayList<SearchHistoryBlock>()
    // An empty or missing history publishes an empty list rather than an empty block.
    if (prepareSearchProductHistory2.isNotEmpty()) {
      suggestions.add(SearchHistoryBlock(prepareSearchProductHistory2))
    }
    suggestionsFlow.publish(suggestions)
    val contentQuery = ContentQuery("")
    queryFlow.publish(contentQuery)
  }

  // True when some non-blank word of the query is the start of a word of the suggestion.
  private fun matchesQuery(startSuggestion: String, query: String): Boolean {
    if (startSuggestion.isBlank()) return false

    val regex = Regex("\\s+")
    val words = regex.split(startSuggestion)

    // For example, suggestion "green tea" and query " x te" split into ["", "x", "te"]. The blank
    // part is dropped, and "te" starts "tea" ignoring case, so the result is true.
    val match = regex.split(query).filter { it.isNotBlank() }
      .firstOrNull { part ->
        words.firstOrNull { it.startsWith(part, true) } != null
      }

    return match != null
  }

  companion object {
    val factory = ScreenFactoryBuilder(1).apply {
      add(SearchScreen::class, ScreenCreator(24))
    }.build()
  }
}
