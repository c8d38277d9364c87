/*
 * Exposes a Compose state seeded with initial as value; load walks items, then reports the state's
 * value and coroutine activity through onResult.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ItemsLoader(
    val items: List<LoadItem>,
    initial: Any?,
    val source: ItemSource,
    owner: LoaderOwner,
    val onResult: (LoadResult) -> Unit,
    config: LoaderConfig
) : ValueProvider {
    val state: StateHolder = androidx.compose.runtime.mutableStateOf(initial)
    var loading: Boolean = true

    override val value: Any?
        get() = state.value

    suspend fun load() {
        try {
            val list = items
            val count = list.size
            for (i in 0 until count) {
                // every item must be non-null
                list[i].javaClass
            }
        } finally {
            // This runs in finally, so loading clears and onResult fires even if the walk throws
            // or the coroutine is cancelled.
            val next = CoroutineUtils.isActive(
                coroutineContext
            )
            this.loading = false
            this.onResult(LoadResult(this.state.value, next))
        }
    }
}
