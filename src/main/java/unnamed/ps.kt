/*
 * Loads data through the API from ServiceLocator and turns each reply into state held by a view
 * model or passed to a callback: FAQ sections, paged map prices, cities and pharmacies, search and
 * catalog results, and profile saves. The list loaders that take a LoadingHandle call finish()
 * before they write rows or state. On a null reply they stop early, leaving rows as they were. The
 * paged loaders use a page size of 30 and set hasMore only when a full page arrives. The last
 * function emits a fallback session state to a flow after a failure.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import ru.talvira.api.model.ApiAutocompleteSuggest
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiProfileUpdate
import ru.talvira.app.App
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.Text

/**
 * A null reply reaches apply as an empty list, so the callback runs whenever the request returns.
 */
suspend fun loadSearchSuggestions(query: String, apply: (List<ApiAutocompleteSuggest>) -> Unit) {
    val api = ServiceLocator.api()
    val result = api.searchSuggestions(query, 20, api.auth.cityId())
    apply(result.orEmpty())
}

/**
 * Builds a flat list in which each category with items becomes a section header followed by its
 * questions, with one footer at the end. On a null reply only loading and updateState run, with
 * true as the third argument; items keeps its old value.
 */
suspend fun loadFaq(viewModel: FaqViewModel, cartState: CartContextState, loading: LoadingHandle) {
    val api = ServiceLocator.api()
    val responseData = api.loadUserItems(cartState.regionId)
    if (responseData == null) {
        loading.finish()
        viewModel.updateState(cartState, false, true)
        return
    }
    val list = ArrayList<Any>()
    for (category in responseData) {
        if (category.items.isNotEmpty()) {
            // Categories with no items add no header, so a header never appears without questions
            // under it.
            list.add(FaqSectionItem(category.id, Text.of(category.title)))
            for (item in category.items) {
                // Marks answers that contain block HTML markup
                val hasMarkup = Regex("<(?:table|li|div)").containsMatchIn(item.content)
                list.add(FaqQuestionItem(item, hasMarkup))
            }
        }
    }
    list.add(FaqFooterItem())
    loading.finish()
    // Items are written before updateState, so the new state is set after the list is already in
    // place.
    viewModel.items.update(list)
    viewModel.updateState(cartState, false, false)
}

suspend fun loadMapPrices(items: List<Any>, viewModel: MapPricesViewModel, loading: LoadingHandle) {
    // The rows already loaded set the request offset. With 60 rows shown, the request starts at
    // 60. A reply of 30 gives 90 rows plus a loading row, while a reply of 12 gives 72 rows and no
    // loading row.
    val offset = items.size
    val api = ServiceLocator.api()
    val productIds = viewModel.productFilter().productIds()
    val listType = viewModel.listType
    val filters = viewModel.filters
    val mapView = viewModel.mapView
    // A region context is searched without the saved address
    val address = if (viewModel.cartContext is CartContextState.Region) null
    else (ServiceLocator.preferences() as AppPreferences).savedAddress()
    val response = api.getMapPharmacies(
        productIds, listType, filters, mapView, offset, 30, api.auth.cityId(), address
    )
    // A null reply and a reply without a pharmacies list both count as failure, and loadedItems
    // and rows are left unchanged.
    val pharmacies = response?.pharmacies
    if (response == null || pharmacies == null) {
        loading.finish()
        viewModel.loadState.update(LoadFailed)
        return
    }
    // A full page means more results may follow
    val hasMore = pharmacies.size == 30
    viewModel.hasMore = hasMore
    // Only PharmaciesByPrice uses the min-price data. Every other list type uses the distance
    // data, and toPriceRows combines it with the pharmacies.
    val byListType = when (viewModel.listType) {
        MapListType.PharmaciesByPrice -> response.byMinPrice
        else -> response.byDistance
    }
    val newItems = viewModel.toPriceRows(byListType, pharmacies)
    // New rows go after the earlier ones, and loadedItems holds the whole list.
    val allItems = items + newItems
    viewModel.loadedItems = allItems
    val rows = buildList<Any> {
        // The empty row appears only when no rows have been loaded and no further page is expected;
        // otherwise all accumulated rows are shown.
        if (!hasMore && allItems.isEmpty()) {
            add(MapPricesEmptyRow)
        } else {
            addAll(allItems)
            if (hasMore) {
                add(MapPricesLoadingRow)
            }
        }
    }
    loading.finish()
    updateList(viewModel.rows, rows)
    viewModel.loadState.update(LoadSucceeded)
}

/**
 * Sets exactly one status on every path. A null call or a result other than exactly true gives
 * GeneralError. On success the profile is fetched again: a non-null profile clears the stored
 * profile with null and gives UpdatedSuccessfully, while a null fetch gives GeneralError even
 * though the update went through.
 */
suspend fun saveProfile(viewModel: ProfileEditViewModel, username: String, email: String) {
    val status = viewModel.status
    val call = ServiceLocator.api().updateProfile(ApiProfileUpdate(username = username, email = email))
    if (call == null) {
        status.update(ProfileUpdateStatus.GeneralError)
        return
    }
    val error = call.error
    if (error != null) {
        status.update(
            when (error.code) {
                // Error codes map to field statuses. Code 503 gives EmailError, and any other
                // code, such as 400, gives GeneralError.
                502 -> ProfileUpdateStatus.UsernameError
                503 -> ProfileUpdateStatus.EmailError
                else -> ProfileUpdateStatus.GeneralError
            }
        )
        return
    }
    if (call.result != true) {
        status.update(ProfileUpdateStatus.GeneralError)
        return
    }
    val profile = ServiceLocator.api().getProfile()
    if (profile != null) {
        (ServiceLocator.preferences() as AppPreferences).setProfile(null)
        status.update(ProfileUpdateStatus.UpdatedSuccessfully)
        return
    }
    status.update(ProfileUpdateStatus.GeneralError)
}

/**
 * On a null reply only a connection error is shown, and header and rows keep their old values. An
 * empty reply gives the nothing-found header and no rows. Otherwise the rows run in this order:
 * one suggestions row if any, up to three history rows, then product rows and producer rows.
 */
suspend fun loadSearchResults(viewModel: SearchViewModel, query: String, loading: LoadingHandle) {
    val api = ServiceLocator.api()
    val info = api.loadAutocomplete(api.auth.cityId(), query)
    if (info == null) {
        loading.finish()
        App.notifier.showConnectionError()
        return
    }
    val header = if (info.isEmpty()) SearchNothingFoundHeader(query) else SearchResultsHeader(query)
    val rows: List<Any> = if (info.isEmpty()) {
        emptyList()
    } else {
        // Positions count from 1, and a suggestion without its own query reuses its title.
        val suggestions = info.suggestsV2.mapIndexed { index, suggest ->
            SearchSuggestion(suggest.title, suggest.query ?: suggest.title, index + 1)
        }.toList()
        // Matches are filtered before take(3), so the result is the first three matching entries.
        // Missing history becomes an empty list.
        val history = (ServiceLocator.preferences() as AppPreferences).searchHistory()
            ?.filter { viewModel.matchesHistory(it, query) }
            ?.take(3)
            ?: emptyList()
        // Non-null, non-blank detail fields are joined with ", ". For dose "10 mg", a null
        // dosageFormSize and a blank amountText, the result is "10 mg". With every field missing
        // it is an empty string.
        val products = info.products.map { summary ->
            val details = listOfNotNull(
                summary.dose,
                summary.dosageFormSize,
                summary.dosage,
                summary.dfc,
                summary.packDosage,
                summary.amountText
            ).filterNot { it.isBlank() }.joinToString()
            // Producer and country are joined the same way, and the value passed on is null when
            // both are missing or blank.
            val origin = listOfNotNull(summary.producer, summary.country).filterNot { it.isBlank() }
            SearchProduct(
                summary.productId,
                summary.isAvailable,
                summary.title,
                details,
                summary.dosage,
                summary.imageInfos.firstOrNull(),
                if (origin.isNotEmpty()) origin.joinToString() else null,
                summary.hasRecipe
            )
        }
        val producers = info.producers
        val list = ArrayList<Any>()
        if (suggestions.isNotEmpty()) {
            list.add(SearchSuggestionsRow(suggestions))
        }
        // With no history lastIndex is -1 and the loop does not run. Otherwise only the final
        // history row gets true.
        val lastHistoryIndex = history.lastIndex
        history.forEachIndexed { index, entry ->
            list.add(SearchHistoryRow(entry, index == lastHistoryIndex))
        }
        for (product in products) {
            list.add(SearchProductRow(query, product))
        }
        for (producer in producers) {
            list.add(SearchProducerRow(query, producer))
        }
        list
    }
    loading.finish()
    viewModel.header.update(header)
    viewModel.rows.update(rows)
}

/**
 * Follows the same steps as loadSearchResults and adds a promo product and category rows. Rows run
 * in this order: suggestions, history, promo, products, categories, producers.
 */
suspend fun loadCatalogSearchResults(viewModel: CatalogSearchViewModel, query: String, loading: LoadingHandle) {
    val api = ServiceLocator.api()
    val info = api.loadAutocomplete(api.auth.cityId(), query)
    if (info == null) {
        loading.finish()
        App.notifier.showConnectionError()
        return
    }
    val header = if (info.isEmpty()) CatalogNothingFoundHeader(query) else CatalogResultsHeader(query)
    val rows: List<Any> = if (info.isEmpty()) {
        emptyList()
    } else {
        val suggestions = info.suggestsV2.mapIndexed { index, suggest ->
            CatalogSuggestion(suggest.title, suggest.query ?: suggest.title, index + 1)
        }.toList()
        // The promo row always gets 0 as its last constructor argument and false as its row flag.
        val promoProduct = info.promoProduct
        val promo = if (promoProduct != null) {
            CatalogProduct(
                promoProduct.productId,
                PriceInfo.fromRange(promoProduct.minPrice, promoProduct.maxPrice),
                PriceInfo.fromPrice(promoProduct.minPriceDelivery),
                promoProduct.category,
                promoProduct.isAvailable,
                promoProduct.title,
                promoProduct.propTitle,
                promoProduct.isAds,
                ProductLabel.of(promoProduct.rootCategoryAlias, promoProduct.isAds),
                promoProduct.legalInfo,
                promoProduct.imageInfos.firstOrNull(),
                promoProduct.isInFavoritePharmacy,
                0
            )
        } else {
            null
        }
        val history = (ServiceLocator.preferences() as AppPreferences).searchHistory()
            ?.filter { viewModel.matchesHistory(it, query) }
            ?.take(3)
            ?: emptyList()
        // A missing strictAnalogsCount becomes 0.
        val products = info.products.map { summary ->
            CatalogProduct(
                summary.productId,
                PriceInfo.fromRange(summary.minPrice, summary.maxPrice),
                PriceInfo.fromPrice(summary.minPriceDelivery),
                summary.category,
                summary.isAvailable,
                summary.title,
                summary.propTitle,
                summary.isAds,
                ProductLabel.of(summary.rootCategoryAlias, summary.isAds),
                summary.legalInfo,
                summary.imageInfos.firstOrNull(),
                summary.isInFavoritePharmacy,
                summary.strictAnalogsCount ?: 0
            )
        }
        val categories = info.categories
        val producers = info.producers
        val list = ArrayList<Any>()
        if (suggestions.isNotEmpty()) {
            list.add(CatalogSuggestionsRow(0, suggestions))
        }
        val lastHistoryIndex = history.lastIndex
        history.forEachIndexed { index, entry ->
            list.add(CatalogHistoryRow(entry, index == lastHistoryIndex))
        }
        if (promo != null) {
            list.add(CatalogProductRow(query, promo, false))
        }
        // True when no product has a price, counting delivery prices only if delivery is enabled
        val nothingAvailable = products.none {
            it.price.isAvailable ||
                (ServiceLocator.preferences().isDeliveryEnabled() && it.deliveryPrice.isAvailable)
        }
        for (product in products) {
            list.add(CatalogProductRow(query, product, nothingAvailable))
        }
        for (category in categories) {
            list.add(CatalogCategoryRow(query, category))
        }
        for (producer in producers) {
            list.add(CatalogProducerRow(query, producer))
        }
        list
    }
    loading.finish()
    viewModel.header.update(header)
    viewModel.rows.update(rows)
}

suspend fun loadCities(viewModel: CityListViewModel, currentRows: List<CityListRow>, loading: LoadingHandle) {
    val api = ServiceLocator.api()
    // The page index is loadedCount / 30, so 60 loaded cities ask for page 2. hasMore holds only
    // when exactly 30 cities come back.
    val cities = api.loadRange(viewModel.loadedCount / 30, 30)
    val hasMore = cities != null && cities.size == 30
    val loadedCount = cities?.size ?: 0
    var rows: List<CityListRow>? = null
    if (cities != null) {
        // Continue the letter sections from the last city already shown
        val lastCity = currentRows.findLast { it is CityRow } as CityRow?
        val lastObject = lastCity?.geoObject
        var letter = if (lastObject != null && !lastObject.isTop) {
            lastObject.title.firstOrNull()?.uppercaseChar()
        } else {
            null
        }
        val list = ArrayList<CityListRow>()
        for (city in cities) {
            // Top cities get no letter. Moving from a letter to a top city resets the letter
            // without adding a row, and the next non-top city then gets a header.
            val cityLetter = if (!city.isTop) city.title.firstOrNull()?.uppercaseChar() else null
            if (cityLetter != letter) {
                if (cityLetter != null) {
                    list.add(CityLetterRow(cityLetter.toString()))
                }
                letter = cityLetter
            }
            list.add(CityRow(city))
        }
        rows = list
    }
    // A null reply gives CityListResult(true) without touching rows or counts. An empty page sets
    // rows to the empty list and gives CityListEmpty without advancing loadedCount.
    val state = if (rows == null) {
        CityListResult(true)
    } else if (rows.isEmpty()) {
        viewModel.rows.update(rows)
        CityListEmpty
    } else {
        viewModel.loadedCount += loadedCount
        viewModel.hasMore = hasMore
        val merged = if (currentRows.isEmpty()) {
            if (hasMore) rows + CityLoadingRow else rows
        } else {
            // The trailing row of the shown list is replaced by the new page
            if (hasMore) currentRows.dropLast(1) + rows + CityLoadingRow
            else currentRows.dropLast(1) + rows
        }
        viewModel.rows.update(merged)
        CityListResult(false)
    }
    loading.finish()
    viewModel.state.update(state)
}

suspend fun loadPharmacies(viewModel: PharmacyListViewModel, currentItems: List<ApiPharmacy>, loading: LoadingHandle) {
    val api = ServiceLocator.api()
    val mapView = viewModel.mapView
    // The page comes from the items already loaded, so 45 items ask for page 1.
    val page = currentItems.size / 30
    val pharmacies = api.getMapItems(mapView, page, 30, api.auth.cityId(), api.auth.userId())
    val hasMore = pharmacies != null && pharmacies.size == 30
    if (pharmacies == null) {
        loading.finish()
        viewModel.loadState.update(LoadFailed)
        return
    }
    viewModel.hasMore = hasMore
    // Favorite ids are read once per load and checked for each pharmacy row, including rows loaded
    // earlier.
    val favoriteIds = (ServiceLocator.preferences() as AppPreferences).favoritePharmacyIds()
    val allItems = currentItems + pharmacies
    viewModel.loadedItems = allItems
    val rows = buildList<Any> {
        // The empty row appears only when no pharmacies have been loaded and no further page is
        // expected.
        if (!hasMore && allItems.isEmpty()) {
            add(PharmacyEmptyRow)
        } else {
            for (pharmacy in allItems) {
                add(PharmacyRow(pharmacy, isFavorite(pharmacy.id, favoriteIds)))
            }
            if (hasMore) {
                add(PharmacyLoadingRow)
            }
        }
    }
    loading.finish()
    updateList(viewModel.rows, rows)
    viewModel.loadState.update(LoadSucceeded)
}

/**
 * Creates a session with null, wraps it in a SessionState whose other two fields are null, logs
 * the exception message with the session id, and then emits the fallback to the collector.
 */
suspend fun FlowCollector<SessionState>.emitFallbackSession(store: SessionStore, throwable: Throwable) {
    val session = store.sessionFactory.create(null)
    val fallback = SessionState(session, null, null)
    Log.d(
        "FirebaseSessions",
        "Init session datastore failed with exception message: ${throwable.message}. Emit fallback session ${session.id}"
    )
    emit(fallback)
}
