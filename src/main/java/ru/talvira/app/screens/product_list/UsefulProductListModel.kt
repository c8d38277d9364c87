/*
 * Fills the useful-products list by asking rpc for the products of the locally stored city id.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.screens.Screen

class UsefulProductListModel : ASimpleProductListModel(Screen.UsefulProductList) {

    override suspend fun loadProducts() =
        rpc.loadUsefulProducts(localData.cityId())
}
