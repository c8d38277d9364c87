package unnamed

import android.content.Context
import android.content.Intent

object ServiceLauncher {
    /**
     * Starts the service the intent names, handing the intent to it.
     */
    fun start(context: Context, intent: Intent) {
        context.startService(intent)
    }
}
