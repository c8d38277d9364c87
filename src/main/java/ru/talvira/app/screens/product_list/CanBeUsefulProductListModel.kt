/*
 * Loads the can-be-useful product list over RPC, passing parameters read from local data.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.screens.Screen

class CanBeUsefulProductListModel: ASimpleProductListModel(Screen.CanBeUsefulProductList, null) {

    override suspend fun loadProducts() = rpc.getCanBeUsefulProducts(localData.canBeUsefulParams())
}
