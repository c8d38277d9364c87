/*
 * Walks a flat group table stored as five ints per group, either scanning down through nested
 * ranges or climbing from a group toward the root. findIndex recurses into child ranges, using
 * slot 3 as the offset to each group's end. collectIndices and collectNodes pass each visited
 * group to a ListCollectorImpl together with a key carried over from the previous step, then
 * return the collector's items.
 */
package unnamed

object TreeUtils {

    @JvmStatic
    fun GroupReader.findIndex(owner: OwnerKey?, from: Int, to: Int): Int? {
        val groups = data
        var current = from
        while (current < to) {
            // End is the index just past this group's subtree, so skipping to it passes over all
            // descendants. For example, current 4 with a stored value of 3 gives end 7.
            val end = groups[current * 5 + 3] + current
            if (isTagged(current) &&
                tagAt(current) == 206 &&
                valueAt(groups, current) == ErrorLog.marker) {

                // Only entry 0 of a matching group is inspected, and the owner is compared by
                // reference rather than by equals.
                val holder = (entryValue(current, 0) as? ValueBox)?.value as? KeyHolder
                if (holder != null && holder.owner === owner) {
                    return current
                }
            }

            if (hasChildren(current)) {
                // The search is depth-first: a group's subtree is searched before its next
                // sibling, so the first match in table order wins.
                val found = findIndex(owner, current + 1, end)
                if (found != null) {
                    return found
                }
            }
            current = end
        }
        // Returns null when nothing in [from, to) matches, and an empty range with from >= to
        // returns null at once.
        return null
    }

    @JvmStatic
    fun lazySoft(
        owner: ReflectOwner,
        initializer: () -> Any?
    ): LazySoftProperty = LazySoftProperty(owner, initializer)

    /**
        Собирает записи, проходя от элемента 'startIndex' вверх по родителям.
     */
    @JvmStatic
    fun GroupReader.collectIndices(startIndex: Int, targetKey: Int?): ArrayList<Any?> {
        val collector: AbstractTreeCollector = ListCollectorImpl(this)

        var targetNode = startIndex
        var currentNode = parentOf(startIndex)
        var anchor = anchorAt(startIndex)
        var nextKeyToMatch: Any? = targetKey

        // The loop climbs through parentOf links. Each step passes the group's tag, its value or
        // Empty, its anchors key, and the anchor of the child just left, which is targetKey for
        // the start group.
        while (targetNode >= 0) {
            collector.handleIfMatch(tagAt(targetNode), if (hasValue(targetNode)) {
                valueAt(data, targetNode)
            } else Empty, anchors.keyAt(targetNode), nextKeyToMatch)

            if (currentNode >= 0) {
                val parentAnchor = anchorAt(currentNode)
                val nextParent = parentOf(currentNode)
                nextKeyToMatch = anchor
                anchor = parentAnchor
                targetNode = currentNode
                currentNode = nextParent
            } else {
                // At the root currentNode is negative, so this assignment ends the loop after the
                // root has been handled.
                targetNode = currentNode
                nextKeyToMatch = anchor
            }
        }

        return collector.items
    }

    /**
        Собирает записи групп, начиная с 'startIndex' и переходя по границам,
        пока граница не станет отрицательной.
     */
    @JvmStatic
    fun GroupWriter.collectNodes(
        startKey: Int?, // Опционально: переопределить стартовый ключ
        startIndex: Int,
        endIndex: Int?
    ): List<Any?> {

        // Если нет корневой ноды, то и ключей быть не может
        if (detached || childCount() == 0) return emptyList()

        var currentKey: Any? = startKey
        val collector: AbstractTreeCollector = ListCollectorImpl(this)

        // Without an endIndex, the boundary is limit when it is non-negative, and otherwise
        // endOf(data, startIndex).
        var boundaryIndex = endIndex ?: run {
            val stableLimit = limit
            if (stableLimit >= 0) stableLimit else endOf(data, startIndex)
        }

        // Если currentKey не передан, вычисляем стартовое значение из структуры таблицы
        if (currentKey == null) {
            // The default key is total minus countBefore for the start row, plus the node entry's
            // offset or 0. For example, total 10, countBefore 4 and offset 2 give 6.
            val localNodePos = total - countBefore(data, rowOf(startIndex))
            val localNodeOffset = nodes?.entryAt(startIndex)?.offset ?: 0
            currentKey = localNodePos + localNodeOffset
        }

        var currentGroup = startIndex
        var dataIndex = if (rowOf(startIndex) * 5 < data.size) {
            stateAt(startIndex) // получаем начальное значение позиции в dataStore
        } else {
            // Стартовая группа вне таблицы: начинаем с границы
            val nextBoundary = if (boundaryIndex >= 0) endOf(data, boundaryIndex) else boundaryIndex
            val boundaryState = stateAt(boundaryIndex)
            currentGroup = boundaryIndex
            boundaryIndex = nextBoundary
            boundaryState
        }

        while (currentGroup >= 0) {
            val groupRow = rowOf(currentGroup)

            // Берем тип группы из слота (MetaInfo)
            val infoWord = data[groupRow * 5 + 1]

            // Bit 0x20000000 in the group's second slot decides whether its value is read or Empty
            // is passed to the collector.
            val info = if (infoWord and 0x2000_0000 != 0) {
                valueAt(currentGroup)
            } else {
                Empty
            }

            val nodeKey = keyAt(currentGroup)

            collector.handleIfMatch(dataIndex, info, nodeKey, currentKey)

            // Переходим к следующему состоянию
            currentKey = nextKey(currentGroup)

            // After the first group, each step visits the current boundary and advances the
            // boundary to endOf of it. Once the boundary is negative it is copied into
            // currentGroup, and the loop stops.
            if (boundaryIndex >= 0) {
                val nextBoundary = endOf(data, boundaryIndex)
                dataIndex = stateAt(boundaryIndex) // считаем начальное значение позиции в dataStore
                currentGroup = boundaryIndex
                boundaryIndex = nextBoundary
            } else {
                currentGroup = boundaryIndex
            }
        }

        return collector.items
    }
}
