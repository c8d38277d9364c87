/*
 * Base for lists of a product's analogs, where subclasses choose which detail screen an item
 * opens. with() packs the product and the chosen catalog item into AnalogBaseInfo. That record
 * feeds the formatted title and the drugId and tradeId of every search filter, and it is saved and
 * restored as JSON. info is lateinit, so with() or restoreState must run before title or any
 * request.
 */
package ru.cyrafen.talvira.screens.catalog

import android.os.Bundle

import com.google.gson.Gson

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.CatalogItem
import ru.cyrafen.talvira.model.ProductFilter
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.model.SearchFilter
import ru.cyrafen.talvira.screens.ScreenGroup

abstract class AnAnalogsListScreen(
    groupName: ScreenGroup
) : ACatalogProductsScreen("AnalogsList", groupName) {

    private lateinit var info: AnalogBaseInfo
    override val title: String
        get() = getString(
            R.string.catalog_analogs_title,
            info.productTitle,
            info.analogTitle
        )


    /**
     * productId and productTitle come from the caller, while analogTitle and tradeId come from
     * catalogItem. It returns this so the call can be chained straight into goTo.
     */
    fun with(catalogItem: CatalogItem, productTitle: String, productId: Long): ACatalogProductsScreen {
        this.info = AnalogBaseInfo(
            productTitle = productTitle,
            analogTitle = catalogItem.title,
            tradeId = catalogItem.tradeId,
            productId = productId
        )
        return this
    }

    override fun restoreState(bundle: Bundle) {
        // Reads the key saveState writes, and a missing key leaves info unchanged.
        bundle.getString("AnalogInfo").let {
            if (it != null) info = Gson().fromJson(it, AnalogBaseInfo::class.java)
        }
    }

    override fun saveState(): Bundle = Bundle().apply {
        putString("AnalogInfo", Gson().toJson(info))
    }

    /**
     * Narrows results to both the product id and the trade id, on top of the user's properties,
     * categories, sort and selected city.
     */
    override fun getSearchFilter(filter: ProductFilter): SearchFilter = SearchFilter(
        withMainProperty = filter.mainPropertyIds.toList(),
        withOnceProperties = filter.propertyValueIds.toList(),
        categoryIds = filter.categoryIds.toList(),
        sort = filter.sorting?.text,
        sortIsAsc = filter.sortingIsAsc,
        drugId = info.productId,
        tradeId = info.tradeId,
        city = App.data.selectedCityId
    )

    override suspend fun requestData(page: Int): ArrayList<ProductInfo> {
        App.firebaseAnalytics.setCurrentScreen(activity, "Аналоги")
        return App.data.getProductsByFilter(getSearchFilter(), page).await()
    }

    data class AnalogBaseInfo(
        val productId: Long,
        val productTitle: String,
        val analogTitle: String,
        val tradeId: Long
    )
}
