/*
 * Fetches the advertising ID and stores it in preferences on the main thread; a null ID skips the
 * write, and any exception is swallowed.
 */
package unnamed

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.app.App

suspend fun requestAdvertisingId(app: App, appPreferences: AppPreferences) {
    try {
        AdvertisingIdClient.getAdvertisingIdInfo(app.applicationContext).id?.let { id ->
            withContext(Dispatchers.Main) { appPreferences.setAdvertisingId(id) }
        }
    } catch (e: Exception) {
        // lookup failures are ignored
    }
}
