package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.talvira.app.api.RPC
import ru.talvira.app.storage.AppContext

/**
 * Keeps the app settings (app.Settings) current: MainUI asks for a refresh when it starts and
 * when the backend is reachable again. A refresh already running is not started twice.
 */
class ConfigTracker(
    private val scope: CoroutineScope,
    private val rpc: RPC,
    private val data: AppContext
) {
    private var job: Job? = null

    fun refresh() {
        if (job?.isActive == true) return
        job = scope.launch {
            rpc.loadSettings()?.let { data.appSettings = it }
        }
    }
}
