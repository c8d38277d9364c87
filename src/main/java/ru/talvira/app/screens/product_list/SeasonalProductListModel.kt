/*
 * Loads the list from the seasonal-products call for the city held in local data.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.screens.Screen

class SeasonalProductListModel : ASimpleProductListModel(Screen.SeasonalProductList) {

    override suspend fun loadProducts() = rpc.getSeasonalProducts(localData.city)
}
