package unnamed

/** Where the navigator reads the app settings and the app's version from (the App). */
interface ConfigSource {
    val preferences: AppPreferences
}
