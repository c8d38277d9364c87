package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Makes Russian the default locale and returns a context whose resources use it.
 */
fun Context.withRussianLocale(): Context {
    val locale = Locale("ru", "RU")
    Locale.setDefault(locale)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}
