package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Starts a request on the IO dispatcher. A failed request gives null, which callers treat as no
 * data.
 */
fun <T> CoroutineScope.loadAsync(request: suspend () -> T?): Deferred<T?> = async(Dispatchers.IO) {
    runCatching { request() }
        .onFailure { Log.w("loadAsync", "Request failed", it) }
        .getOrNull()
}
