/*
 * Runs one root load inside runCatching: it posts the start event, waits the given delay, asks the
 * poster's storage for offer JSON, then stores the fetched data or only marks the root loaded,
 * depending on the response type.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ElkRootLoader {
    suspend fun load(
        scope: CoroutineScope,
        postEvent: suspend CoroutineScope.() -> Unit,
        eventFinally: suspend CoroutineScope.() -> Unit,
        delay: Long,
        loader: ElkEventPoster,
        rootName: String,
        link: String,
        behavior: LoadMode
    ) {
        // eventFinally runs after success and after failure alike; any caught failure is then
        // rethrown, so callers still see it.
        runCatching {
            postEvent(scope)
            delay(delay)
            // The root screen marker is requested without a root name
            val response =
                rootName.takeIf { it != "!ITS_ELK_ROOT_SCREEN!" }.let { loader.storage.getOfferJson(it, if (behavior == LoadMode.NATIVE) rootName else null, link) }

            if (response is LoadSuccess) {
                loader.fetchAndStore(rootName, link, response.response, behavior)
            } else if (response is ResultCode) {
                loader.setLoadedFlag(rootName, link)
            }
        }
            .also {
                eventFinally(scope)
            }
            .onFailure { throw it }
    }
}
