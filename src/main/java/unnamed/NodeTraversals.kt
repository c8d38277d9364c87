/*
 * Searches a tree of nodes for CacheEntry nodes matched by key, going either up through ancestors
 * or down through a subtree. Every walk only inspects nodes whose kindMask has the 0x40000 bit,
 * and uses aggregateMask to skip whole chains or subtrees that lack it. Going up, a walk follows
 * parent links until they run out, then moves to the parent layout and restarts from the tail of
 * its chain. Inside a matching node, delegates carrying the bit are expanded: a single one
 * replaces the current node in place, and two or more go onto a stack created only when needed.
 */
package unnamed

/**
 * Each call allocates a new HolderStorage, so holders never share storage with one another.
 */
fun createHolder(id: Int, parent: FontWeight?): ChildHolder {
    val holder = HolderStorage()
    return ChildHolder(id, parent, holder)
}



/**
 * Returns the nearest ancestor CacheEntry whose key equals the given key, or null once every
 * layout up to the root has been searched. Unlike the visiting variants, a CacheEntry whose key
 * differs is still expanded into its delegates when it is a DelegatingNode with the bit.
 */
fun DelegatingNode.findAncestor(key: Any): CacheEntry?
{
    // An unattached node only logs a warning; the walk still runs from whatever sentinel.parent
    // holds.
    if (!sentinel.isAttached) {
        UiLogger.warn("visitAncestors called on an unattached node")
    }

    var nearestAncestor: Node? = sentinel.parent
    var layout = layoutOf()
    while (layout != null) {
        // When the chain head's aggregateMask lacks the bit, no node in this layout's chain is
        // examined and the walk moves straight on to the parent layout.
        if (layout.chain.head.aggregateMask and 0x40000 != 0) // ancestor chain has nodes of the given type
            while (nearestAncestor != null) {
                if (nearestAncestor.kindMask and 0x40000 != 0) {
                    var toVisit: Node? = nearestAncestor
                    var stack: ObjectArrayList<Node>? = null
                    while (toVisit != null) {
                        if (toVisit is CacheEntry) {
                            if (key == toVisit.key()) {
                                return toVisit
                            }
                        }
                        if (toVisit.kindMask and 0x40000 != 0 && toVisit is DelegatingNode) {
                            var delegate = toVisit.delegate
                            var count = 0
                            // Worked example: matching delegates A, B, C in that order give count
                            // 1 with toVisit = A, then count 2 pushes A and B and clears toVisit,
                            // then count 3 pushes C; the stack is later popped as C, B, A.
                            while (delegate != null) { // walk the delegates of this node
                                if (delegate.kindMask and 0x40000 != 0) {
                                    count++
                                    if (count == 1) {
                                        toVisit = delegate
                                    } else {
                                        if (stack == null) stack = ObjectArrayList(arrayOfNulls<Node>(16))
                                        if (toVisit != null) {
                                            stack.add(toVisit)
                                            toVisit = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one matching delegate, toVisit already holds it, so the
                            // loop goes on without touching the stack.
                            if (count == 1) continue
                        }
                        // pop the next item from the stack
                        toVisit = stack.popOrNull()
                    }
                }


                nearestAncestor = nearestAncestor.parent
            }

        // Moving up a layout resets the ancestor to the tail of that layout's chain; past the
        // root, layout is null and both loops end.
        layout = layout.parentLayoutNode()
        nearestAncestor = layout?.chain?.tail
    }
    return null
}

/**
 * Calls visit for ancestor CacheEntry nodes whose key equals the given key, walking outward until
 * visit returns false. A CacheEntry is visited but its delegates are not expanded, because the
 * when takes only its first matching branch.
 */
fun Node.visitAncestors(key: Any, visit: (CacheEntry) -> Boolean): Unit
    {
        if (!sentinel.isAttached) {
            UiLogger.warn("visitAncestors called on an unattached node")
        }
        var nearestAncestor: Node? = sentinel.parent
        var layout = layoutOf()
        while (layout != null) {
            if (layout.chain.head.aggregateMask and 0x40000 != 0) // ancestor chain has nodes of the given type
                while (nearestAncestor != null) {
                    if (nearestAncestor.kindMask and 0x40000 != 0) {
                        var toVisit: Node? = nearestAncestor
                        var stack: ObjectArrayList<Node>? = null
                        while (toVisit != null) {
                            when {
                                toVisit is CacheEntry ->
                                {
                                    val node = toVisit as CacheEntry
                                    var keepGoing = true
                                    if (key == node.key()) {
                                        // Entries with another key leave keepGoing true, so only a
                                        // matching visit can stop the walk.
                                        keepGoing = visit.invoke(node)
                                    }
                                    if (!keepGoing) {
                                        return // returning false from the lambda cancels the traversal
                                    }
                                }

                                toVisit.kindMask and 0x40000 != 0 && toVisit is DelegatingNode -> {
                                    var delegate = toVisit.delegate
                                    var count = 0
                                    while (delegate != null) { // walk the delegates of this node
                                        if (delegate.kindMask and 0x40000 != 0) {
                                            count++
                                            if (count == 1) {
                                                toVisit = delegate
                                            } else {
                                                if (stack == null) stack = ObjectArrayList(arrayOfNulls<Node>(16))
                                                if (toVisit != null) {
                                                    stack.add(toVisit)
                                                    toVisit = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) continue
                                }
                            }
                            // pop the next item from the stack
                            toVisit = stack.popOrNull()
                        }
                    }


                    nearestAncestor = nearestAncestor.parent
                }

            layout = layout.parentLayoutNode()

            nearestAncestor = layout?.chain?.tail
        }
    }


/**
 * Calls visit for ancestor CacheEntry nodes sharing both this entry's key and its exact runtime
 * class, so a subclass with an equal key does not match; visit returning false stops the walk.
 */
fun CacheEntry.visitAncestorsWithSameKey(visit: (CacheEntry) -> Boolean): Unit
{
    // The cast requires the receiver to also be a Node; any other CacheEntry throws
    // ClassCastException here.
    val self = this as Node
    if (!self.sentinel.isAttached) {
        UiLogger.warn("visitAncestors called on an unattached node")
    }
    var nearestAncestor: Node? = self.sentinel.parent
    var layout = layoutOf()
    while (layout != null) {
        if (layout.chain.head.aggregateMask and 0x40000 != 0) // ancestor chain has nodes of the given type
            while (nearestAncestor != null) {
                if (nearestAncestor.kindMask and 0x40000 != 0) {
                    var toVisit: Node? = nearestAncestor
                    var stack: ObjectArrayList<Node>? = null
                    while (toVisit != null) {
                        when {
                            toVisit is CacheEntry ->
                            {
                                val node = toVisit as CacheEntry
                                var keepGoing = true
                                if (this.key() == node.key() && this.javaClass == node.javaClass) {
                                    keepGoing = visit.invoke(node)
                                }
                                if (!keepGoing) {
                                    return // returning false from the lambda cancels the traversal
                                }
                            }

                            toVisit.kindMask and 0x40000 != 0 && toVisit is DelegatingNode -> {
                                var delegate = toVisit.delegate
                                var count = 0
                                while (delegate != null) { // walk the delegates of this node
                                    if (delegate.kindMask and 0x40000 != 0) {
                                        count++
                                        if (count == 1) {
                                            toVisit = delegate
                                        } else {
                                            if (stack == null) stack = ObjectArrayList(arrayOfNulls<Node>(16))
                                            if (toVisit != null) {
                                                stack.add(toVisit)
                                                toVisit = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) continue
                            }
                        }
                        // pop the next item from the stack
                        toVisit = stack.popOrNull()
                    }
                }


                nearestAncestor = nearestAncestor.parent
            }

        layout = layout.parentLayoutNode()

        nearestAncestor = layout?.chain?.tail
    }
}

fun CacheEntry.visitSubtreeIf(visitor: (CacheEntry) -> TraversalResult) {
    /**
     * Visits the nodes below this one that have the same key and class;
     * the visitor's result decides whether to go on, skip the subtree or stop.
     * */

    val self = this as Node
    if (!self.sentinel.isAttached) {
        UiLogger.warn("visitSubtreeIf called on an unattached node")
    }
    // The pending-node stack is depth-first: the node pushed last is handled next.
    val stack = ObjectArrayList(arrayOfNulls<Node>(16))
    val sentinel = self.sentinel
    val child = sentinel.child
    // With no child, the starting nodes come from addNodes on the sentinel; otherwise only the
    // child is seeded.
    if (child == null) {
        stack.addNodes(sentinel)
    } else {
        stack.add(child)
    }

    l@ while (stack.size != 0) {
        val node = stack.removeAt(stack.size - 1)
        // Nodes whose aggregateMask lacks the bit are not scanned, but addNodes still runs on them
        // below.
        if (node.aggregateMask and 0x40000 != 0) {
            var toVisit: Node? = node
            // The chain walk follows child links and stops at the first detached node, leaving the
            // rest of the chain unscanned.
            while (toVisit != null && toVisit.isAttached) {
                if (toVisit.kindMask and 0x40000 != 0) {
                    // find all the matching nodes from the children of this aggregator
                    var nextChild: Node? = toVisit
                    var nextStack: ObjectArrayList<Node>? = null
                    while (nextChild != null) {
                        when {
                            nextChild is CacheEntry -> {
                                // Entries with a different key or class count as ContinueTraversal
                                // without calling visitor.
                                val result = if (this.key() == (nextChild as CacheEntry).key() && this.javaClass == (nextChild as CacheEntry).javaClass) visitor(
                                    nextChild
                                ) else TraversalResult.ContinueTraversal
                                when (result) {
                                    // Cancel returns from the whole function, abandoning every
                                    // pending node.
                                    TraversalResult.CancelTraversal -> return
                                    // Skipping jumps to the next popped node before addNodes(node)
                                    // runs, so addNodes is not called for this node and the rest
                                    // of its chain is left unscanned.
                                    TraversalResult.SkipSubtreeAndContinueTraversal -> continue@l
                                    TraversalResult.ContinueTraversal -> Unit
                                }
                            }

                            nextChild.kindMask and 0x40000 != 0 && nextChild is DelegatingNode -> {
                                var count = 0
                                var delegate = nextChild.delegate
                                while (delegate != null) {
                                    if (delegate.kindMask and 0x40000 != 0) {
                                        count++
                                        if (count == 1) {
                                            nextChild = delegate
                                        } else {
                                            if (nextStack == null) {
                                                nextStack = ObjectArrayList(arrayOfNulls<Node>(16))
                                            }

                                            if (nextChild != null) {
                                                nextStack.add(nextChild)
                                                nextChild = null
                                            }
                                            nextStack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // Same in-place expansion as the ancestor walks: one matching
                                // delegate continues without the stack, while several are pushed
                                // and then popped last-first.
                                if (count == 1) continue
                            }
                        }

                        // pop the next item from the stack
                        nextChild = nextStack.popOrNull()
                    }
                }

                // Once this node and its delegates are done, the walk moves on to the next node in
                // the chain.
                toVisit = toVisit.child
            }
        }

        // Nodes from addNodes are pushed only after the whole chain has been scanned and no visit
        // answered Skip or Cancel.
        stack.addNodes(node)
    }
}
