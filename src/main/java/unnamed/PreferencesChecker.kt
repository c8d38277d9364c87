/*
 * Decides whether stored preferences exist. A suspending condition gates the check, then the named
 * SharedPreferences file, opened lazily once, is searched for any chosen key, or for any entry at
 * all.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PreferencesChecker(
    val context: Context,
    val prefsName: String?,
    prefs: Set<String>,
    val condition: SuspendLambdaTask3,
    val callback: MigrationAction
) {

    val prefsLazy = Lazies.createSynchronizedLazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    // null means every stored key is checked
    val keys = if (prefs === MigrationKeys.ALL) {
        null
    } else {
        prefs.toCollection(LinkedHashSet())
    }

    suspend fun hasStoredData(flag: Any?): Boolean {
        // A false condition returns before the preferences file is ever opened.
        val firstCheck = condition(flag) as Boolean
        if (!firstCheck) {
            return false
        }

        val prefs: SharedPreferences = prefsLazy.value
        val keySet = keys
        if (keySet == null) {
            return prefs.all.isNotEmpty()
        } else {
            // An empty explicit key list never counts as stored data.
            return if (keySet.isEmpty()) {
                false
            } else {
                keySet.any { prefs.contains(it) }
            }
        }
    }
}
