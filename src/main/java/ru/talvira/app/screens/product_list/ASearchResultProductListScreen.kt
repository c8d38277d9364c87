/*
 * Search results list built on the common search list screen. The query comes from the screen
 * arguments and also feeds the chat target. The view model comes from SearchResultsViewModel's
 * factory.
 */
package ru.talvira.app.screens.product_list

import android.view.View
import androidx.fragment.app.viewModels
import ru.talvira.app.logic.navigation.MutableTarget
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.ScreenGroup
import unnamed.CancelReason
import unnamed.ProductListBinding
import unnamed.ScreenId
import unnamed.SearchResultsViewModel
import unnamed.StringArgumentDelegate

abstract class ASearchResultProductListScreen(
    kind: ScreenGroup
) : ACommonProductListWithSearchScreen<SearchResultsViewModel>(ScreenId.SearchResults, kind) {

    final override val viewModel: SearchResultsViewModel by viewModels(
        factoryProducer = SearchResultsViewModel.Companion::Factory
    )
    final override val chatTarget: MutableTarget.Chat
        get() = MutableTarget.Chat(query)

    var query by StringArgumentDelegate(screenArguments, 7)

    final override fun onEmptyAction() {
        // The empty-list action goes back along the router to the nearest Search screen,
        // cancelling with the Flow reason.
        router.returnTo(this, CancelReason.Flow) { it is TargetScreen.Search }
    }

    final override fun onBindContent(input: ProductListBinding) {
        // Hidden after the base setup has wired the button, so the query cannot be cleared in
        // place.
        input.searchBar.clearButton.visibility = View.GONE
    }

}
