/*
 * A simple product list under the can-be-useful title. It loads its products from the matching RPC
 * call without passing a city or any other argument.
 */
package ru.talvira.app.screens.favorites

import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

class CanBeUsefulProductListScreen : ASimpleProductListScreen(Screen.CanBeUsefulProductList, ScreenGroup.Home, R.string.can_be_useful_products_title) {

    override suspend fun loadProducts(): List<ApiProductSummary>? = App.rpc.canBeUsefulProducts()
}
