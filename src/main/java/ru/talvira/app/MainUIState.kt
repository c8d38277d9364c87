/*
 * Defines the main screen states: five fixed states carry no data, and Online holds the chosen bot
 * menu item, whether context may be shown, and an optional cart context.
 */
package ru.talvira.app

import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.BotMenuItem

sealed interface MainUIState {
    data object Offline : MainUIState
    data object InvalidToken : MainUIState
    data object Maintenance : MainUIState
    data object CaptchaCheck : MainUIState
    data object UserBanned : MainUIState
    data class Online(
        val menuItem: BotMenuItem = BotMenuItem.None,
        val allowShowContext: Boolean = false,
        val context: CartContextState? = null
    ) : MainUIState
}
