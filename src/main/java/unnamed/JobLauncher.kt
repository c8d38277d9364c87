package unnamed

import kotlinx.coroutines.CoroutineScope

/** Something that launches its jobs in [scope]. */
interface JobLauncher {
    val scope: CoroutineScope
}
