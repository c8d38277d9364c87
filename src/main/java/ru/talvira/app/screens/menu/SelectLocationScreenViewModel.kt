/*
 * Drives a location picker. It pages through the city list from the RPC and groups it under letter
 * headings, and it swaps that list for search results when a query is entered. Results reach the
 * screen through two LiveData streams, the item list and the screen state, which are written
 * inside doLoadJob bodies. Paging depends on offset, hasMore and browsing. A search clears
 * browsing, and only reload, through resetState, turns paging back on.
 */
package ru.talvira.app.screens.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.talvira.api.model.ApiGeoObject
import ru.talvira.app.ALoadableBaseViewModel
import ru.talvira.app.App
import ru.talvira.app.api.RPC
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.menu.SelectLocationItem.CityItem
import ru.talvira.app.screens.menu.SelectLocationItem.LoaderItem
import ru.talvira.app.screens.menu.SelectLocationItem.SearchCityItem
import ru.talvira.app.screens.menu.SelectLocationItem.SearchGeoSuggestItem
import ru.talvira.app.screens.menu.SelectLocationItem.SearchRegionItem
import ru.talvira.app.screens.menu.SelectLocationItem.TitleItem
import ru.talvira.app.screens.menu.SelectLocationScreenState.Empty
import ru.talvira.app.screens.menu.SelectLocationScreenState.FirstSuggestionData
import ru.talvira.app.screens.menu.SelectLocationScreenState.InitialLoader
import ru.talvira.app.screens.menu.SelectLocationScreenState.SearchLoader
import ru.talvira.app.screens.menu.SelectLocationScreenState.ShowContent
import ru.talvira.app.service.location.ISuggestGeoLocationUseCase
import ru.talvira.app.storage.LocalData

class SelectLocationScreenViewModel (
    screen: Screen,
    private val suggestGeoLocationUseCase: ISuggestGeoLocationUseCase,
) : ALoadableBaseViewModel(screen) {

    private val localData: LocalData
        get() = App.localData

    private val rpc: RPC
        get() = App.rpc

    private val items = MutableLiveData<List<SelectLocationItem>>(emptyList())
    /**
     * Starts as InitialLoader, so the screen shows a loader during the silent first load from
     * init.
     */
    private val state = MutableLiveData<SelectLocationScreenState>(SelectLocationScreenState.InitialLoader)

    private var freshStart = true
    private var browsing = true
    private var atStart = true
    /**
     * Counts the cities received so far. The page index is offset / PAGE_SIZE, so offset 60
     * requests page 2.
     */
    private var offset = 0
    private var hasMore = true

    init {
        loadPage(reload = false, silent = true)
    }

    val itemList get() = items as LiveData<List<SelectLocationItem>>
    /**
     * False while any load runs, after a search, and after a page shorter than PAGE_SIZE.
     */
    val canLoadMore get() = !isLoading && browsing && hasMore
    val screenState get() = state as LiveData<SelectLocationScreenState>
    val locationUseCase get() = suggestGeoLocationUseCase

    fun checkForSuggestedLocation() {
        // -1 means no region has been stored yet. If detectLocation returns null, nothing is
        // stored and the next call tries again.
        if (localData.suggestedRegionId == -1L) {
            launch { suggestGeoLocationUseCase.detectLocation()?.apply {
                localData.suggestedRegionId = region.cityId
            } }
        }
    }

    fun loadPage(reload: Boolean = false, silent: Boolean = false) {
        // Captured before the job starts. On reload the new page replaces the list instead of
        // being appended to it.
        val previousItems = if (reload) emptyList() else items.value.orEmpty()
        doLoadJob({
            if (!silent) {
                state.value = InitialLoader
            }
        }, {
            val list = rpc.getCities(offset / PAGE_SIZE, PAGE_SIZE)
            // Only a full page, such as 30 of 30, allows another request. A null result or 29
            // cities stops paging.
            val canLoadMoreNow = list != null && list.size == PAGE_SIZE
            val loaded = list?.size ?: 0
            // The last CityItem already shown is passed in so a heading is not repeated across
            // pages. For example, a page ending with "Kazan" followed by one starting with "Kirov"
            // adds no second "K".
            var data = list?.let { groupByLetter(it, previousItems.lastOrNull { item -> item is SelectLocationItem.CityItem }) }
            val newState: SelectLocationScreenState = when {
                // A null list leaves items and offset untouched, so the next call asks for the
                // same page again.
                data == null -> ShowContent(true)
                // Only an empty first page means no cities; an empty later page ends paging below.
                data.isEmpty() && previousItems.isEmpty() -> {
                    items.value = data
                    Empty
                }
                else -> {
                    offset += loaded
                    hasMore = canLoadMoreNow
                    atStart = offset == 0
                    // The previous page ends with the loader item, which is replaced by the new page
                    data = when {
                        previousItems.isEmpty() -> when { canLoadMoreNow -> data + LoaderItem else -> data }
                        canLoadMoreNow -> previousItems.dropLast(1) + data + LoaderItem
                        else -> previousItems.dropLast(1) + data
                    }
                    items.value = data
                    ShowContent(false)
                }
            }
            it.stop()
            state.value = newState
        })
    }

    private fun groupByLetter(data: List<ApiGeoObject>, last: SelectLocationItem?): List<SelectLocationItem> {
        // Top cities yield a null letter and never get a heading. For example, [top A, top B,
        // Abakan] becomes CityItem, CityItem, TitleItem("A"), CityItem, because null to 'A' counts
        // as a change.
        var lastLetter = (last as? CityItem)?.geo?.takeUnless { it.isTop }?.title?.firstOrNull()?.uppercaseChar()
        return buildList {
            data.forEach {
                val currentLetter = it.takeUnless { city -> city.isTop }?.title?.firstOrNull()?.uppercaseChar()
                if (currentLetter != lastLetter) {
                    lastLetter = currentLetter
                    if (lastLetter != null) {
                        add(TitleItem(lastLetter.toString()))
                    }
                }
                add(CityItem(it))
            }
        }
    }

    fun reload() {
        // Must run first, so offset is 0 and page 0 is requested.
        resetState()
        loadPage(reload = true, silent = false)
    }

    fun search(query: String, chooseLocation: Boolean) {
        // Search results carry no LoaderItem, and canLoadMore stays false until reload.
        browsing = false
        doLoadJob({
            state.value = SearchLoader
        }, {
            val response = rpc.autocompleteGeoObjects(query)
            if (response == null) {
                it.stop()
                state.value = ShowContent(true)
                return@doLoadJob
            }
            if (response.isEmpty()) {
                it.stop()
                items.value = emptyList()
                state.value = Empty
            } else {
                // An item with both geoObjectId and city becomes a city item. One with only a city
                // becomes a region item. One with only a parent becomes a suggestion. Anything
                // else is dropped. The parent title is kept only when showParent is set.
                val values = response.mapNotNull { item ->
                    val parentTitle = when {
                        item.showParent -> item.parentTitle
                        else -> null
                    }
                    val geoObjectId = item.geoObjectId
                    val city = item.city
                    val parent = item.parent
                    when {
                        geoObjectId != null && city != null ->
                            SearchCityItem(query, item.title, parentTitle, city, geoObjectId)
                        city != null ->
                            SearchRegionItem(query, item.title, city)
                        parent != null ->
                            SearchGeoSuggestItem(query, item.title, parentTitle, parent)
                        else -> null
                    }
                }
                it.stop()
                items.value = values
                state.value = ShowContent(false)
                // The check uses the first raw response element, not the first mapped item. When
                // it applies, it replaces the ShowContent(false) state just set, while the search
                // items stay in place.
                if (chooseLocation) {
                    val suggestedRegionId = localData.suggestedRegionId
                    val cityId = localData.geoObjectId
                    val result = response.first()
                    val newRegion = result.city
                    val newCity = result.geoObjectId
                    // Both the region and the city must differ from what is stored; a change in
                    // only one of them raises nothing.
                    if (newRegion != null && newRegion.cityId != suggestedRegionId && newCity != cityId) {
                        // The "city" entry is included only when the result has a geoObjectId.
                        trackActionWithMaps("choose location", listOfNotNull("region" to newRegion.title, newCity?.let { "city" to result.title }, "query" to query).toMap())
                        state.value = FirstSuggestionData(newCity, newRegion)
                    }
                }
            }
        })
    }

    /**
     * Restores the initial paging values so canLoadMore can become true again.
     */
    private fun resetState() {
        freshStart = true
        browsing = true
        atStart = true
        offset = 0
        hasMore = true
    }

    companion object {

        private const val PAGE_SIZE = 30

        /**
         * Builds only this class. Any other requested class throws IllegalStateException through
         * error.
         */
        fun factory(screen: Screen, suggestGeoLocationUseCase: ISuggestGeoLocationUseCase): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return when {
                        modelClass == SelectLocationScreenViewModel::class.java ->
                            SelectLocationScreenViewModel(screen, suggestGeoLocationUseCase) as T
                        else -> error("Unknown viewModel class ${modelClass.name}")
                    }
                }
            }
        }
    }
}
