/*
 * Iterator over a MapBuilder trie that supports remove(). next() records the key it is about to
 * return. remove() deletes that key through the map. If more keys remain, remove() then rebuilds
 * the stack of node iterators: it walks from the new root using the hash of the key that comes
 * next, so iteration resumes there even though the removal may have reshaped nodes. A modCount
 * snapshot makes any change from outside the iterator fail fast, and remove() refreshes the
 * snapshot after its own change.
 */
package unnamed

internal open class MapBuilderIterator2(
    private val map: MapBuilder<Any?, Any?>,
    nodes: Array<MapBuilderNodeIterator>,
) : MapBuilderIteratorBase(map.root, nodes) {
    /**
     * Snapshot of the map's modCount, compared on every next().
     */
    private var expectedModCount = map.modCount
    private var canRemove = false
    protected var currentKey: Any? = null

    private fun removeFromNode(
        hashCode: Int,
        node: MapBuilderNode,
        key: Any?,
        keyPositionDepth: Int,
    ) {
        // Levels use five hash bits each. Depth 6 gives 30, which still uses the bitmap, while
        // depth 7 gives 35 and falls into a collision node. There, keys are scanned two slots at a
        // time until the sought key is found.
        if (keyPositionDepth * 5 > 30) { // too deep! resolve collision by linear scanning.
            nodes[keyPositionDepth].reset(node.buffer.size, 0, node.buffer)
            while (nodes[keyPositionDepth].buffer[nodes[keyPositionDepth].index] != key) {
                nodes[keyPositionDepth].index += 2
            }
            index = keyPositionDepth
            return
        }

        // Bit of the node bitmap selected by the hash segment at this depth
        val bitposition = 1 shl hashSegment(hashCode, keyPositionDepth * 5)
        when {
            node.hasEntryAt(bitposition) -> {
                val entryPosition = node.entryIndex(bitposition)
                nodes[keyPositionDepth]
                    .reset(
                        Integer.bitCount(node.bitmap) * 2,
                        entryPosition,
                        node.buffer
                    )
                index = keyPositionDepth
            }

            else -> {
                val childNodePosition = node.childPosition(bitposition)
                val childNode = node.childAt(childNodePosition)
                nodes[keyPositionDepth].reset(
                    Integer.bitCount(node.bitmap) * 2,
                    childNodePosition,
                    node.buffer
                )
                // The parent position is saved at this depth before the search descends, so the
                // stack describes the whole path to the key.
                removeFromNode(hashCode, childNode, key, keyPositionDepth + 1)
            }
        }
    }

    override fun next(): Any? {
        checkForComodification()
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        val currentNode = nodes[index]
        currentKey = currentNode.buffer[currentNode.index]
        // Allows exactly one remove() per next(). checkCanRemove's check throws
        // IllegalStateException otherwise.
        canRemove = true
        return super.next()
    }

    override fun remove() {
        checkCanRemove()

        if (hasNext()) {
            if (!hasNext()) {
                throw NoSuchElementException()
            }

            val currentNode = nodes[index]
            // Reads the upcoming key before the removal, because the old node positions are no
            // longer valid after it.
            val key = currentNode.buffer[currentNode.index]

            map.remove(currentKey)

            removeFromNode(key.hashCode(), map.root, key, 0)
        } else {
            map.remove(currentKey)
        }

        currentKey = null
        canRemove = false
        // Without this refresh, the iterator's own removal would make the next call to next()
        // throw ConcurrentModificationException.
        expectedModCount = map.modCount
    }

    private fun checkForComodification() {
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
    }

    private fun checkCanRemove() {
        check(canRemove)
    }
}
