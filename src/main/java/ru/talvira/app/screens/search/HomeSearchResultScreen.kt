/*
 * Search results screen in the Home group, with botMenuItem set to Home.
 */
package ru.talvira.app.screens.search

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class HomeSearchResultScreen : ASearchResultScreen(ScreenGroup.Home) {
    override val botMenuItem = BotMenuItem.Home
}
