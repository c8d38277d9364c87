/*
 * A simple product list under the seasonal title. It loads its products from the seasonal RPC
 * call, which takes no arguments.
 */
package ru.talvira.app.screens.favorites

import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

class SeasonalProductListScreen : ASimpleProductListScreen(Screen.SeasonalProductList, ScreenGroup.Home, R.string.seasonal_products_title) {

    override suspend fun loadProducts(): List<ApiProductSummary>? = App.rpc.seasonalProducts()
}
