/*
 * Product detail screen in the Search group that highlights the Search menu item and opens the
 * Search analogs list.
 */
package ru.cyrafen.talvira.screens.catalog

import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.screens.ScreenGroup

class SearchProductDetailScreen : AProductDetailScreen(ScreenGroup.Search) {

    override fun buildAnalogsListScreen(): AnAnalogsListScreen {
        return SearchAnalogsListScreen()
    }

    override val botMenuItem: BotMenuItem
        get() = BotMenuItem.Search
}
