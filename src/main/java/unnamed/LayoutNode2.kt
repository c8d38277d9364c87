/*
 * Routes enter, move, update and exit calls either to the descendant currently under the event
 * (activeChild) or to a fallback node (delegate). The preference differs by call: canAccept asks
 * the active child first, while onEnter and onUpdate ask the delegate first. onMove is the only
 * place that replaces activeChild, and onExit and onDetach clear it.
 */
package unnamed

class LayoutNode2 : Node(), CacheEntry, SizeAwareNode {

    var activeChild: LayoutNode2? = null
    var delegate: LayoutNode2? = null
    var size: Long = 0L

    fun canAccept(): Boolean {
        val child = activeChild
        if (child == null) {
            return delegate?.canAccept() ?: false
        }
        return child.canAccept()
    }

    fun onEnter() {
        val target = delegate
        if (target == null) {
            activeChild?.onEnter()
            return
        }
        target.onEnter()
    }

    fun onExit() {
        delegate?.onExit()
        activeChild?.onExit()
        activeChild = null
    }

    // Finds the child under the event position and moves the enter/exit state between nodes
    fun onMove(event: TransferEvent) {
        val current = activeChild
        // The current child is kept while it still contains the event position, so the descendant
        // search only runs when the position leaves it or no child is active. A detached node
        // finds nothing.
        val target: LayoutNode2? = if (current != null && containsPoint(current, positionOf(event))) {
            current
        } else {
            val found: CacheEntry? = if (!node.isAttached) {
                null
            } else {
                val holder = ValueHolder(0)
                traverseDescendants(this, TraversalVisitor(holder, this, event, 1))
                holder.value as CacheEntry?
            }
            found as LayoutNode2?
        }

        // Gaining a child enters it and passes it the move before the delegate exits. Losing one
        // hands enter and move to the delegate before the old child exits.
        if (target != null && current == null) {
            target.onEnter()
            target.onMove(event)
            delegate?.onExit()
        } else if (target == null && current != null) {
            val own = delegate
            if (own != null) {
                own.onEnter()
                own.onMove(event)
            }
            current.onExit()
        } else if (target != current) {
            if (target != null) {
                target.onEnter()
                target.onMove(event)
            }
            current?.onExit()
        } else if (target != null) {
            target.onMove(event)
        } else {
            delegate?.onMove(event)
        }
        activeChild = target
    }

    fun onUpdate() {
        val target = delegate
        if (target == null) {
            activeChild?.onUpdate()
            return
        }
        target.onUpdate()
    }

    override fun onSizeChanged(size: Long) {
        this.size = size
    }

    override fun key(): Any = TraversalKeys.NODE

    override fun onDetach() {
        delegate = null
        activeChild = null
    }
}
