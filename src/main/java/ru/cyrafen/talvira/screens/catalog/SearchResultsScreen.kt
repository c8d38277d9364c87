/*
 * Lists the products matching a free-text query inside the Search group, loading pages through the
 * base products screen. `with` stores the query. `saveState` and `restoreState` carry it under the
 * "SearchQuery" key. `getSearchFilter` merges the query with the user's filter choices and the
 * selected city. `requestData` fetches one page and logs an analytics screen view. Empty results
 * reveal a layout that links to chat, and a tapped item opens the Search detail screen.
 */
package ru.cyrafen.talvira.screens.catalog

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.appsflyer.AppsFlyerLib
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.ProductFilter
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.model.SearchFilter
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.account.ChatScreen
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.makeChildVisible

class SearchResultsScreen : ACatalogProductsScreen("SearchResults", ScreenGroup.Search) {
    override val botMenuItem: BotMenuItem
        get() = BotMenuItem.Search

    /**
     * The field is lateinit, so it must be set by `with` or `restoreState` before the title,
     * filter or state is read.
     */
    private lateinit var searchQuery: String

    fun with(searchQuery: String): ACatalogProductsScreen {
        this.searchQuery = searchQuery

        return this
    }

    override fun restoreState(bundle: Bundle) {
        // A missing key restores an empty query instead of leaving the field unset.
        searchQuery = bundle.getString("SearchQuery", "")
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            putString("SearchQuery", searchQuery)
        }
    }

    /**
     * Sets become lists, `isArchive` is always true, and `sorting` is null when no sort is chosen.
     */
    override fun getSearchFilter(filter: ProductFilter) =
        SearchFilter(
            query = searchQuery,
            propertyValuesIds = filter.propertyValueIds.toList(),
            mainPropertyIds = filter.mainPropertyIds.toList(),
            cityId = App.data.selectedCityId,
            isArchive = true,
            categoryIds = filter.categoryIds.toList(),
            sorting = filter.sorting?.text,
            sortingIsAsc = filter.sortingIsAsc
        )

    override suspend fun requestData(page: Int): ArrayList<ProductInfo> {
        App.firebaseAnalytics.setCurrentScreen(activity as Activity?, "Товары")
        // The call suspends until the deferred page result arrives, and the screen view is logged
        // on every page request.
        return App.data.getProductsByFilter(getSearchFilter(), page).await()
    }

    override fun getTitle(): String {
        // The event is sent each time the title is requested, and only while the screen is
        // attached to an activity.
        activity?.let { AppsFlyerLib.getInstance().trackEvent(it,"Просмотр драглиста при переходе с поисковой выдачи", emptyMap())}
        return getString(R.string.search_show_all, searchQuery)
    }

    override fun emptyResultsAction(view: View?) {
        // The empty layout is made visible, and its chat button opens `ChatScreen`.
        view.makeChildVisible(R.id.empty_layout)
        view.childOnClickListener(R.id.go_to_chat) { goTo(ChatScreen()) }
    }

    override fun openDetail(item: ProductInfo) {
        goTo(SearchProductDetailScreen().with(item.productId))
    }
}
