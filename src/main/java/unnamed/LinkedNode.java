/*
 * Node of a concurrent doubly linked list whose next and prev links are volatile fields, read and
 * changed through Unsafe field offsets with compare-and-swap. next starts null; trySetNext links a
 * successor and remove stores the CLOSED marker, each only while next is still null, and getNext
 * reports CLOSED as null. findPrevAlive skips removed predecessors, and unlink splices a removed
 * node out by joining its nearest alive neighbours, restarting when they change. Subclasses decide
 * removal through isRemoved.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public abstract class LinkedNode {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER =
    AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next$volatile");
    public static final long NEXT_OFFSET;
    public static final AtomicReferenceFieldUpdater PREV_UPDATER;
    public static final long PREV_OFFSET;
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;
    static {
        // Field offsets are resolved by name when the class loads; any failure is rethrown
        // unchecked through sneakyThrow and fails class initialization.
        try {
            Unsafe unsafe = UnsafeAccess.unsafe;
            NEXT_OFFSET = unsafe.objectFieldOffset(LinkedNode.class.getDeclaredField("_next$volatile"));
            PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev$volatile");
            PREV_OFFSET = unsafe.objectFieldOffset(LinkedNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public LinkedNode(Segment prev) {
        this._prev$volatile = prev;
    }

    public final void clearPrev() {
        PREV_UPDATER.getClass();
        UnsafeAccess.unsafe.putObjectVolatile(this, PREV_OFFSET, null);
    }

    /**
     * Follows prev links past removed nodes and returns null when the chain runs out; for example,
     * for A, B, C with B removed, C.findPrevAlive() returns A.
     */
    public final LinkedNode findPrevAlive() {
        PREV_UPDATER.getClass();
        LinkedNode prev = (LinkedNode) UnsafeAccess.unsafe.getObjectVolatile(this, PREV_OFFSET);
        while (prev != null && prev.isRemoved()) {
            PREV_UPDATER.getClass();
            prev = (LinkedNode) UnsafeAccess.unsafe.getObjectVolatile(prev, PREV_OFFSET);
        }
        return prev;
    }

    public final LinkedNode getNext() {
        Object nextRaw = getNextRaw();
        if (nextRaw == NodeMarkers.CLOSED) {
            return null;
        }
        return (LinkedNode) nextRaw;
    }

    public final Object getNextRaw() {
        NEXT_UPDATER.getClass();
        return UnsafeAccess.unsafe.getObjectVolatile(this, NEXT_OFFSET);
    }

    public final LinkedNode getPrev() {
        PREV_UPDATER.getClass();
        return (LinkedNode) UnsafeAccess.unsafe.getObjectVolatile(this, PREV_OFFSET);
    }

    public abstract boolean isRemoved();

    // Marks the node as closed; fails once a next node has been linked
    public final boolean remove() {
        Unsafe unsafe;
        long nextOffset;
        // The swap is retried only while next still reads null; a linked node or CLOSED ends with
        // false, so a second remove on the same node returns false.
        do {
            NEXT_UPDATER.getClass();
            unsafe = UnsafeAccess.unsafe;
            nextOffset = NEXT_OFFSET;
            if (unsafe.compareAndSwapObject(this, nextOffset, null, NodeMarkers.CLOSED)) {
                return true;
            }
        } while (unsafe.getObjectVolatile(this, nextOffset) == null);
        return false;
    }

    // Links the nearest alive neighbours around this node, retrying while they change
    public final void unlink() {
        // A node with next null or CLOSED has no successor to link to and is left in place.
        if (getNext() == null) {
            return;
        }
        retry: while (true) {
            LinkedNode prev = findPrevAlive();
            LinkedNode next = getNext();
            next.getClass();
            // Moves forward past removed successors; if the chain ends at a removed node, that
            // last node becomes current anyway.
            while (true) {
                LinkedNode current = next;
                if (current.isRemoved()) {
                    next = current.getNext();
                    if (next != null) {
                        continue;
                    }
                }
                while (true) {
                    PREV_UPDATER.getClass();
                    Unsafe unsafe = UnsafeAccess.unsafe;
                    long prevOffset = PREV_OFFSET;
                    Object currentPrev = unsafe.getObjectVolatile(current, prevOffset);
                    LinkedNode newPrev = (LinkedNode) currentPrev == null ? null : prev;
                    Unsafe casUnsafe;
                    do {
                        casUnsafe = UnsafeAccess.unsafe;
                        // Replaces current's prev only if it still equals the value read; if
                        // another thread changed it, the loops reread it and try again.
                        if (casUnsafe.compareAndSwapObject(current, PREV_OFFSET, currentPrev, newPrev)) {
                            if (prev != null) {
                                NEXT_UPDATER.getClass();
                                casUnsafe.putObjectVolatile(prev, NEXT_OFFSET, current);
                            }
                            // If current got removed while still having a successor, or prev got
                            // removed, the links just written may point at a removed node, so the
                            // whole search restarts.
                            if (current.isRemoved() && current.getNext() != null || prev != null && prev.isRemoved()) {
                                continue retry;
                            }
                            return;
                        }
                    } while (casUnsafe.getObjectVolatile(current, prevOffset) == currentPrev);
                }
            }
        }
    }

    /**
     * Links value only while next is still null; returns false once a node is linked or remove has
     * stored CLOSED.
     */
    public final boolean trySetNext(Segment value) {
        while (true) {
            NEXT_UPDATER.getClass();
            Unsafe unsafe = UnsafeAccess.unsafe;
            long nextOffset = NEXT_OFFSET;
            if (unsafe.compareAndSwapObject(this, nextOffset, null, value)) {
                return true;
            }
            if (unsafe.getObjectVolatile(this, nextOffset) != null) {
                return false;
            }
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions pass without a throws clause; the declared
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
