package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ApiKit
import ru.talvira.api.model.ApiKitSummary
import ru.talvira.app.App
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

abstract class ABrandDetailScreen(groupName: ScreenGroup) : AKitScreen(Screen.Brand, groupName) {
    override suspend fun fetchKit(preData: ApiKitSummary): ApiKit? {
        // A summary without a valid id is resolved through the kit list by its url
        val kitId = if (preData.id > 0L) {
            preData.id
        } else {
            // Returns null if the kit list fails to load or no kit has this url.
            App.rpc.getKitList()?.firstOrNull { it.url == preData.url }?.id ?: return null
        }

        return App.rpc.getKitDetails(kitId)
    }
}
