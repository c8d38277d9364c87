package ru.talvira.app.utils.auth

import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.Event

/**
 * Base of the outside sign-ins: the screen they run on and the event they report under.
 */
abstract class AnAuthLogic(
    protected val screen: AppScreen<*>,
    val authType: Event.AuthType,
) : AuthLogic {

    /** Reports the sign-in result with this service's name. */
    protected fun authorize(success: Boolean) {
        screen.logEvent("Authorize", Event.authMethodPair(authType, success))
    }
}
