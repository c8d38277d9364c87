/*
 * Adapts an interval-based list content to ListItemProvider: each position is mapped to its
 * interval, and that interval's item and type lambdas get the position relative to the interval's
 * start. Items are rendered inside PinnableListItem with the state's pinned items. getKey and
 * getIndex go through keyIndexMap, and getKey falls back to the content's default key when the
 * shifted index is out of range or the stored key is null.
 */
package unnamed

import androidx.compose.runtime.Composable

class DragListItemProvider(
    val state: DragScrollState,
    val intervalContent: ListIntervalContent,
    val itemScope: ListItemScope,
    val keyIndexMap: androidx.compose.foundation.lazy.layout.c
) : ListItemProvider {
    override val itemCount: Int
        get() = intervalContent.intervals.size

    @Composable
    override fun renderItem(index: Int, key: Any) {
        PinnableListItem(key, index, state.pinnedItems) {
            val interval = intervalContent.intervals.intervalAt(index)
            interval.value.item.invoke(itemScope, index - interval.startIndex)
        }
    }

    override fun getContentType(index: Int): Any? {
        val interval = intervalContent.intervals.intervalAt(index)
        val localIndex = index - interval.startIndex
        return interval.value.type.invoke(localIndex)
    }

    override fun getIndex(key: Any?): Int {
        return keyIndexMap.a(key)
    }

    /**
     * Equality and hash use only intervalContent; state, itemScope and keyIndexMap are not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DragListItemProvider) return false
        return intervalContent == other.intervalContent
    }

    override fun hashCode(): Int {
        return intervalContent.hashCode()
    }

    override fun getKey(index: Int): Any {
        val keys = keyIndexMap.b
        val keyIndex = index - keyIndexMap.c
        val key = if (keyIndex >= 0 && keyIndex < keys.size) keys[keyIndex] else null
        return key ?: intervalContent.defaultKey(index)
    }
}
