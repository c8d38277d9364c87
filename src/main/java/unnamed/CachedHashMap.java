/*
 * A ViewRegistry that memoizes its hashCode; every mutating override shown here resets the cache
 * before delegating, so the next hashCode call recomputes it.
 */
package unnamed;

public final class CachedHashMap extends ViewRegistry {
    /**
     * Zero means not yet computed, so a map whose real hash is 0 is recomputed on every call.
     */
    public int cachedHash;

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final void putAll(ViewRegistry other) {
        this.cachedHash = 0;
        super.putAll(other);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final Object removeAt(int i) {
        this.cachedHash = 0;
        return super.removeAt(i);
    }

    @Override
    public final Object setAt(int i, Object obj) {
        this.cachedHash = 0;
        return super.setAt(i, obj);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        this.cachedHash = 0;
        return super.put(obj, obj2);
    }

    public CachedHashMap(int initialCapacity) {
        super(initialCapacity);
    }
}
