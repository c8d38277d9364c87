/*
 * Finds the nearest ScreenController ancestor of a controller and, unless that ancestor has the
 * same layoutParent, grows a tracked interval of item indices past the visible edge one step at a
 * time. After each step it calls a caller-supplied function and stops as soon as that function
 * returns non-null. The ancestor walk starts at GmsAvailability.ownerOf and moves through each
 * owner's node chain, then on to owner.E(). The interval work registers each Interval in the
 * parent's intervalInfo.intervals. It removes the previous interval as each new one is added, and
 * removes the last one before returning.
 */
package unnamed

import kotlin.math.min

object AncestorVisitor {

    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        if (value != null) {
            return
        }
        TaskDispatcher2.reportNull(message)
    }

    @JvmStatic
    fun visitAncestors(controller: ScreenController, direction: Int, function: (Any?) -> Any?): Any? {
        // The unattached case is only logged; the walk still starts from controller.node.parent.
        if (!controller.node.isAttached) UiLogger.reportError("visitAncestors called on an unattached node")
        var chainNode: Node? = controller.node.parent
        var owner: n46? = GmsAvailability.ownerOf(controller)
        var found: Node? = null
        // Walk up the node chains until the nearest ScreenController ancestor is found
        search@ while (true) {
            if (owner == null) {
                found = null
                break
            }
            val effectiveParent = owner.F.head as Node
            val childFlags = effectiveParent.aggregateFlags
            // An owner's chain is scanned only when its head's aggregateFlags has the
            // 0b10000000000 bit set, so whole chains lacking it are skipped.
            if ((childFlags and 0b10000000000) != 0b0) {
                var current: Node? = chainNode
                while (current != null) {
                    val flags = current.flags
                    if ((flags and 0b10000000000) != 0b0) {
                        var node: Node? = current
                        var stack: db7<Node>? = null
                        // Depth-first descent: a t23 node with exactly one flagged delegate
                        // continues straight into it without the stack. With two or more, the
                        // first candidate and each further flagged delegate are pushed onto a
                        // stack created lazily with room for 16, and the next node is popped from
                        // it.
                        while (node != null) {
                            if (node is ScreenController) {
                                found = node
                                break@search
                            }
                            if (((node.flags and 0b10000000000) != 0b0) && node is t23) {
                                var delegate: Node? = node.p
                                var count = 0
                                while (delegate != null) {
                                    val delegateFlags = delegate.flags
                                    if ((delegateFlags and 0b10000000000) != 0b0) {
                                        ++count
                                        if (count == 1) {
                                            node = delegate
                                        } else {
                                            if (stack == null) stack = db7(arrayOfNulls<Node>(16))
                                            if (node != null) {
                                                stack.b(node)
                                                node = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) continue
                            }
                            // Reached when the node is not a t23, lacks the bit, or has zero or
                            // several flagged delegates; a null pop ends the loop and the scan
                            // moves to current.parent.
                            node = GmsAvailability.popLast(stack)
                        }
                    }
                    current = current.parent
                }
            }
            // Moves on to owner.E(), whose chain tail becomes the next starting node; a null owner
            // ends the search with found set to null on the next pass.
            owner = owner.E()
            val nodes = owner?.F
            chainNode = if (nodes != null) nodes.tail as NodeLink else null
        }

        val screenController = found as ScreenController?

        if (screenController == null || screenController.layoutParent() != controller.layoutParent()) {
            val parent = controller.layoutParent()
            if (parent != null) {
                // Directions 3 to 6 pass through unchanged while 1 and 2 swap. Any other value
                // calls throwIllegalState, and the return of null only runs if that call returns.
                val layoutDirection: Int = when (direction) {
                    5 -> 5
                    6 -> 6
                    3 -> 3
                    4 -> 4
                    1 -> 2
                    2 -> 1
                    else -> {
                        TaskDispatcher2.throwIllegalState("Unsupported direction for beyond bounds layout")
                        return null
                    }
                }

                // With no items, unready layout info or a detached parent, the function is called
                // once with ListMeasureState.emptyScope instead.
                if ((parent.layoutInfo.itemCount() > 0) && parent.layoutInfo.isReady() && parent.isAttached) {
                    val forward: Boolean = parent.isForward(layoutDirection)
                    // The interval starts as one index at the edge being extended: lastIndex when
                    // moving forward, firstIndex otherwise.
                    val start: Int = if (forward) parent.layoutInfo.lastIndex() else parent.layoutInfo.firstIndex()
                    val holder = ObjectHolder2(0)
                    val first = Interval(start, start)
                    (parent.intervalInfo.intervals as db7<Interval>).b(first)
                    holder.value = first
                    // Caps the extension steps at twice the page size but never above the item
                    // count; pageSize 10 with 15 items allows 15 steps.
                    val limit = min((parent.layoutInfo.pageSize() * 2), parent.layoutInfo.itemCount())
                    var result: Any? = null
                    var step = 0
                    // Each pass widens the interval by one index, so [7,7] moving forward becomes
                    // [7,8]. The new interval is added before the old one is removed, the owner is
                    // notified with l(), and the function gets a ScopeItem over the shared holder.
                    while (result == null && parent.hasMoreContent(holder.value as Interval, layoutDirection) && step < limit) {
                        val current = holder.value as Interval
                        var min = current.start
                        var max = current.end
                        if (parent.isForward(layoutDirection)) ++max else --min
                        val next = Interval(min, max)
                        (parent.intervalInfo.intervals as db7<Interval>).b(next)
                        (parent.intervalInfo.intervals as db7<Interval>).j(holder.value as Interval)
                        holder.value = next
                        step++
                        GmsAvailability.ownerOf(parent).l()
                        result = function.invoke(ScopeItem(parent, holder, layoutDirection))
                    }
                    (parent.intervalInfo.intervals as db7<Interval>).j(holder.value as Interval)
                    GmsAvailability.ownerOf(parent).l()
                    return result
                }
                return function.invoke(ListMeasureState.emptyScope)
            }
        }

        return null
    }

}
