/*
 * Gives the lazy layout its item count, keys and per-item content. A key comes from keyIndexMap
 * when it yields one, otherwise from state.b. Each item's content is wrapped in PinnableItem,
 * using the pinned items from content.
 */
package unnamed

import androidx.compose.runtime.Composable

class LazyItemProvider(
    val content: ListState,
    state: ListIntervalContent,
    val keyIndexMap: androidx.compose.foundation.lazy.layout.c,
) : ItemProvider {

    val state: androidx.compose.foundation.lazy.layout.b = state

    override val itemCount: Int
        get() = state.a().b

    @Composable
    override fun Item(index: Int, key: Any) {
        PinnableItem(key, index, content.pinnedItems) {
            ItemContent(index, this@LazyItemProvider)
        }
    }

    /**
     * Offsets index by keyIndexMap.c before the lookup; a null result falls back to
     * state.b(index).
     */
    override fun getKey(index: Int): Any = keyIndexMap.b.getOrNull(index - keyIndexMap.c) ?: state.b(index)

    override fun getIndex(key: Any): Int = keyIndexMap.a(key)

    /**
     * Two providers are equal when their state is equal, whatever their content or keyIndexMap.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false
        return this.state == other.state
    }

    override fun hashCode(): Int = state.hashCode()
}
