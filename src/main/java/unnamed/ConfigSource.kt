package unnamed

import ru.talvira.app.storage.AppContext as AppPreferences

/** Where the navigator reads the app settings and the app's version from (the App). */
interface ConfigSource {
    val preferences: AppPreferences
}
