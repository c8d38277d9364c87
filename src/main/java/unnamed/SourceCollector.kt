/*
 * Gathers frames and strings into items while visiting source info. finish converts each item to
 * text and passes the array to onStrings. searchSource walks the children tree looking for a
 * target anchor.
 */
package unnamed

import androidx.compose.runtime.Composer

abstract class SourceCollector(kind: Int) : SourceVisitor {

    // both kinds start from an empty list
    val items = ArrayList<Any?>()

    /**
     * Depth-first search. A node with no children counts as a hit and records a frame with i.
     * Otherwise the search stops at the first anchor equal to o, or at the first matching subtree,
     * recording a frame with 0 at each level on the way back. A child of any other type is
     * reported and ends the search with false.
     */
    fun searchSource(i: Int, pk: SourceInfo, o: Any?): Boolean {
        val children = pk.children
        if (children == null) {
            addSourceInfo(i, pk, null)
            return true
        }
        for (index in 0 until children.size) {
            val child = children[index]
            if (child is AnchorEntry) {
                if (child == o) {
                    addSourceInfo(0, pk, child)
                    return true
                }
            } else {
                if (child !is SourceInfo) {
                    EventListenerA.reportUnexpected(child, "Unexpected child source info ")
                    return false
                }
                if (searchSource(i, child, o)) {
                    addSourceInfo(0, pk, child)
                    return true
                }
            }
        }
        return false
    }

    fun addSourceInfo(i: Int, pk: SourceInfo, o: Any?) {
        // Only i is kept in the frame; pk and o are not stored.
        items.add(ComposeStackTraceFrame(i, null, null))
    }

    fun handleIfMatch(i: Int, o: Any?, pk: SourceInfo, o1: Any?) {
        // A frame is recorded only for the Composer.Empty sentinel.
        if (o == Composer.Empty) {
            addSourceInfo(i, pk, null)
        }
    }

    override fun createInfo(m: ClassIdentifier): NestedVisitor? {
        return null
    }

    abstract fun onStrings(strings: Array<String>)

    override fun finish() {
        val s = items.map { it.toString() }.toTypedArray()
        onStrings(s)
    }

    override fun addString(o: Any?) {
        (o as? String)?.let(items::add)
    }

    override fun onEvent(m: ClassIdentifier, ec: ErrorClassName) {
    }

    override fun onRequest(p: ArrayDescriptor) {
    }
}
