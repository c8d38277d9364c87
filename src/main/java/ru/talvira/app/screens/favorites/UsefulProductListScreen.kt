package ru.talvira.app.screens.favorites

import ru.talvira.api.model.ProductSummary
import ru.talvira.app.R
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

class UsefulProductListScreen : ASimpleProductListScreen(Screen.UsefulProductList, ScreenGroup.Home, R.string.useful_products_title) {

    /**
     * Loaded per the session's city on each reload; null is passed through as is.
     */
    override suspend fun loadProducts(): List<ProductSummary>? = accessToken.getUsefulProducts(userSession.cityId)
}
