package ru.talvira.app.screens.catalog

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

class SubCategoryProductListScreen : AFilteredProductListScreen(Screen.SubCategory, ScreenGroup.Catalog) {

    override val searchQuery = ""
    override val subtitle: CharSequence get() = title

    override val botMenuItem: BotMenuItem get() = BotMenuItem.Catalog

    /**
     * Analytics report the subcategory by its displayed title; the source flag is ignored.
     */
    override fun getAnalyticsParams(source: Boolean) = mapOf("subcategory" to title)
}
