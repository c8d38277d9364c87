/*
 * A simple product list under the useful title. It loads its products through the RPC call for the
 * city stored in local data.
 */
package ru.talvira.app.screens.favorites

import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

class UsefulProductListScreen : ASimpleProductListScreen(Screen.UsefulProductList, ScreenGroup.Home, R.string.useful_products_title) {

    override suspend fun loadProducts(): List<ApiProductSummary>? = App.rpc.loadUsefulProducts(App.localData.cityId)
}
