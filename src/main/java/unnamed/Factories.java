/*
 * Holds five class-keyed caches, each created once during class initialization from its own
 * computation or source. resolve looks a class up in the first cache and casts the stored value to
 * ClassInfo. The other four caches are public fields that callers query directly.
 */
package unnamed;

public abstract class Factories {
    public static final ClassCache firstFactory;
    public static final ClassCache secondFactory;
    public static final ClassCache thirdFactory;
    public static final ClassCache fourthFactory;
    public static final ClassCache fifthFactory;

    public static final ClassInfo resolve(final Class type) {
        // The cast throws ClassCastException if the first cache yields anything other than a
        // ClassInfo.
        return (ClassInfo) firstFactory.get(type);
    }

    static {
        final CacheComputations first = CacheComputations.FIRST;
        final int marker = CacheDefaults.marker;
        firstFactory = new ClassCache(first);
        secondFactory = new ClassCache(CacheComputations.SECOND);
        thirdFactory = new ClassCache(CacheComputations.THIRD);
        fourthFactory = new ClassCache(CacheSources.primary);
        fifthFactory = new ClassCache(CacheSources.secondary);
    }
}
