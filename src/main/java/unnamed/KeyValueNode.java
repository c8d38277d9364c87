/*
 * Persistent linked map in which each node holds one key with a non-null value and points to the
 * rest of the map. put never alters existing nodes. It returns a new chain that shares the
 * unchanged tail.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class KeyValueNode extends Exceptions {

    public final TypeKey key;

    public final Object value;

    public final Exceptions next;

    public KeyValueNode(TypeKey key, Object value, Exceptions next1) {

        value.getClass();
        next1.getClass();
        this.key = key;
        this.value = value;
        next = next1;
    }

    // Stores the value under the key; a null value removes the key.
    @Override
    public final Exceptions put(TypeKey key, Object value) {

        Exceptions self = this;
        TypeKey ownKey = this.key;
        boolean equals = key.equals(ownKey);
        Exceptions rest = next;
        if (!equals) {

            // The key is first removed from the tail so that it appears at most once. When the
            // tail is unchanged, this node is reused instead of being copied.
            Exceptions updated = rest.put(key, null);
            rest = updated != rest ? new KeyValueNode(ownKey, this.value, updated) : self;
        }
        // The new entry is placed in front of the remaining chain, so the latest key comes first.
        if (value != null) 
            return new KeyValueNode(key, value, rest);
        return rest;
    }

    @Override
    public final String toString() {

        return CollectionsKt.O((Iterable) CollectionsKt.b0((Iterable) SequenceConversions.toList(SequenceUtilsKt.generateUntilNull(this, new SharedLambda(18)))), null, "{", "}", new SharedLambda(19), 25);
    }
}
