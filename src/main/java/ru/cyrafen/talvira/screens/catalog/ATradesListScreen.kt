/*
 * Base for product lists limited to one trade. The TradeInfo set through with() or restored from a
 * Bundle supplies the screen title and the tradeId placed in every search filter. requestData
 * builds that filter, which also carries the selected city, and awaits one page from App.data.
 * info is lateinit, so with() or restoreState must run before title, saveState or any request.
 */
package ru.cyrafen.talvira.screens.catalog

import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.model.ProductFilter
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.model.SearchFilter
import ru.cyrafen.talvira.screens.ScreenGroup

abstract class ATradesListScreen(
    groupName: ScreenGroup
) : ACatalogProductsScreen("TradesList", groupName) {

    private lateinit var info: TradeInfo
    /**
     * Each read with an attached activity also sends an AppsFlyer event, so the event fires as
     * often as the title is read.
     */
    override val title: String
        get() {
            activity?.let {
                AppsFlyerLib.getInstance()
                    .trackEvent(
                        it, "Просмотр драглиста при переходе с каталога",
                        mapOf()
                    )
            }
            return info.title
        }

    override fun restoreState(bundle: Bundle) {
        // A missing key leaves info as it was, and this key must match the one saveState writes.
        bundle.getString("TradeInfo").let {
            if (it != null) info = Gson().fromJson(it, TradeInfo::class.java)
        }
    }

    override fun saveState(): Bundle = Bundle().apply {
        putString("TradeInfo", Gson().toJson(info))
    }

    protected fun with(tradeInfo: TradeInfo): ACatalogProductsScreen {
        this.info = tradeInfo
        return this
    }

    override fun getSearchFilter(filter: ProductFilter): SearchFilter = SearchFilter(
        withMainProperty = filter.mainPropertyIds.toList(),
        withOnceProperties = filter.propertyValueIds.toList(),
        categoryIds = filter.categoryIds.toList(),
        sort = filter.sorting?.text,
        sortIsAsc = filter.sortingIsAsc,
        tradeId = info.tradeId,
        city = App.data.selectedCityId
    )

    override suspend fun requestData(page: Int): ArrayList<ProductInfo> {
        App.firebaseAnalytics.setCurrentScreen(activity, "Товары")
        return App.data.getProductsByFilter(getSearchFilter(), page).await()
    }


    data class TradeInfo(
        val title: String,
        val tradeId: Long
    )
}
