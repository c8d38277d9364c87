/*
 * Handles a new UTID by comparing it with the value stored in the API client settings. Replacing a
 * non-blank value records an event and launches a session task, and every changed value is logged
 * and saved.
 */
package unnamed

import android.util.Log
import ru.talvira.app.api.ApiClient

class UtidChangeListener(
    config: HandlerConfig,
    val client: ApiClient,
    name: String,
    preferences: AppPreferences,
    options: Array<HandlerOption>
) : HeaderHandler(name, config, preferences, options), UtidObserver {

    override fun onUtid(utid: String) {
        val client = this.client
        val settings = client.settings
        val delegate = settings.utid
        val properties = AppPreferences.PROPERTIES
        // properties[16] is the property key passed to the utid delegate for both get and set. The
        // cast assumes a non-null String.
        val previous = delegate.get(settings, properties[16]) as String
        if (previous != utid) {
            // The first save over a blank value skips the event and task, and receiving the same
            // utid again does nothing.
            if (!previous.isBlank()) {
                EventLog.record(client.logger, "utid changed")
                val session = client.session
                session.launchTask(SessionTask(session, null, 7))
            }
            Log.i("UTID", "Saved new utid '$utid' (previous: '$previous')")
            settings.utid.set(settings, properties[16], utid)
        }
    }
}
