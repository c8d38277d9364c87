package unnamed

import ru.talvira.app.App
import ru.talvira.app.logic.navigation.Navigator
import ru.talvira.app.logic.navigation.PreferencesHolder

/**
 * The navigator's configuration for its targets: whether a user is signed in, and the app
 * preferences.
 */
class AuthorizedConfiguration(val navigator: Navigator) : ScreenConfiguration {

    val preferencesHolder: PreferencesHolder = PreferencesHolder(App.instance.preferences)

    fun isAuthorized(): Boolean = App.localData.isLoggedIn
}
