/*
 * V2 search screen in the Home group, with botMenuItem set to Home.
 */
package ru.talvira.app.screens.search

import ru.talvira.app.model.local.BotMenuItem
import ru.talvira.app.screens.ScreenGroup

class HomeSearchV2Screen : ASearchV2Screen(ScreenGroup.Home) {
    override val botMenuItem = BotMenuItem.Home
}
