/*
 * Drives a product search screen. On creation it restores the saved query, seeding it from the
 * screen argument when the saved one is empty, then shows default content or searches. Default
 * content combines cached suggestions, popular products and search history into sections pushed
 * through updates, with events receiving the query state.
 */
package unnamed

import android.os.Bundle
import ru.talvira.api.model.ApiPopularQuery
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.utils.EventActionParams
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.storage.AppContext as AppPreferences

internal class ProductSearchViewModel(
    parameters: ScreenParams,
    savedState: Bundle?,
    stateHandles: StateHandleFactory
) : CoroutineContextHolder(parameters as EventActionParams) {

    companion object {
        val screenInfo = FactoryBuilder(1).apply {
            add(ProductSearchViewModel::class, FactoryInitializer(17))
        }.build()

        /**
         * True when any non-blank input word is a case-insensitive prefix of a title word, and a
         * blank title gives false. Example: title "Green apple" with input "jam app" matches
         * through "apple", while input "  " has no words and gives false.
         */
        fun anyWordMatches(viewModel: ProductSearchViewModel, title: String, input: String) = if (title.isBlank()) false else {
            val whitespace = Regex("\\s+")
            val titleWords = whitespace.split(title)
            whitespace.split(input)
                .filter { it.isNotBlank() }
                .find { word -> titleWords.find { it.startsWith(word, true) } != null } != null
        }

        /**
         * Sections keep this order, and each is added only for a non-empty list, so three empty
         * lists give an empty result.
         */
        fun buildSections(
            suggestions: List<ApiPopularQuery>,
            historyItems: List<String>,
            popularProducts: List<*>
        ) = ArrayList<Any>().apply {
            if (suggestions.isNotEmpty()) {
                add(
                    SuggestionsBlock(
                        R.string.suggestionsGroupTitle,
                        kotlin.collections.CollectionsKt.o0(suggestions.map {
                            // A suggestion with a single product id becomes a ProductKey;
                            // otherwise it becomes a SearchKey with its title and productSearch.
                            val singleProductId = it.singleProductId
                            if (singleProductId == null) {
                                SearchKey(it.title, it.productSearch)
                            } else {
                                ProductKey(it.title, singleProductId)
                            }
                        })
                    )
                )
            }

            if (historyItems.isNotEmpty()) add(HistoryBlock(historyItems))
            if (popularProducts.isNotEmpty()) add(PopularProductsBlock(popularProducts))
        }
    }

    private val initialQuery: String? by ArgumentDelegate(BundleReader(savedState), 6)

    private var query: String by SavedValue(StateKeyProvider(stateHandles), stateHandles, "")

    val stateFlow = (App.data as AppPreferences).cartContextCombineWithCrossAppEventTriggerState.createStateFlow()

    val events = ObservableValue()

    val updates = ObservableValue()

    init {
        (App.data as AppPreferences).cartContextCombineWithCrossAppEventTriggerState.collectIn(
            scope,
            StateCollector(this, 12)
        )

        val initialQuery = initialQuery
        // After recreation, a saved non-empty query wins over the argument.
        if (initialQuery != null && query == "") {
            query = initialQuery
        }

        val currentQuery = query
        if (currentQuery.isBlank()) showDefaultContent() else submitQuery(currentQuery)
    }

    fun showDefaultContent() {
        // Clearing the saved query first makes a recreated screen reopen on defaults.
        query = ""

        val suggestions = App.cachableData.suggestions.value
        val popularProducts = App.cachableData.popularProducts.value
        val historyItems = (App.data as AppPreferences).searchHistory()

        // A null history counts as empty, which leaves out the history section.
        updates.update(buildSections(suggestions, historyItems ?: emptyList(), popularProducts))
        events.update(SearchQueryState(""))

        launchSafely(block = DefaultContentLoader(this, suggestions, popularProducts, null))
    }

    fun observeSuggestions() {
        asyncOnMain(mainScope(), SuggestionsObserver(this, null, 18))
    }

    fun submitQuery(text: String) {
        // The query is saved before the request, so recreation resumes this search in init.
        query = text
        launchSafely(SearchErrorHandler(this, 20), SearchRequest(this, text, null, 5))
    }
}
