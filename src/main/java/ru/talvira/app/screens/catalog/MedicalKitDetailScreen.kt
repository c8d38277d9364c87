/*
 * Kit detail screen in the Home group that turns a kit summary into a kit detail request and
 * builds its product detail targets in the Home group.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ApiKitSummary
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

class MedicalKitDetailScreen : AKitScreen(Screen.MedicalKit, ScreenGroup.Home) {
    override val botMenuItem: BotMenuItem = BotMenuItem.Home
    override fun buildProductDetailScreen(productId: Long) = TargetScreen.ProductDetails(ScreenGroup.Home, productId)

    /**
     * Fetches the whole kit list on each call; the result is null when getKits returns null or no
     * kit has the same URL.
     */
    private suspend fun findMatchingKit(preData: ApiKitSummary): ApiKitSummary? = App.rpc.getKits()?.firstOrNull { k -> k.url == preData.url }

    // A summary without an id is looked up in the kit list by its URL
    override suspend fun fetchKit(preData: ApiKitSummary) =
        (if (preData.id != 0L) preData.id else findMatchingKit(preData)?.id)?.let { id -> App.rpc.getKitDetail(id) }
}
