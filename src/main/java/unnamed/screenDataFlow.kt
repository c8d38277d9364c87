package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A screen's view of a storage flow: equal values in a row are passed on once.
 */
fun <T> screenDataFlow(source: Flow<T>): Flow<T> = source.distinctUntilChanged()
