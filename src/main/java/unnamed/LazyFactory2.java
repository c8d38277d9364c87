package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyFactory2 {
    /**
     * The mode's ordinal chooses the implementation: 0 synchronized, 1 publication, 2 unguarded.
     * Any other ordinal is reported and yields null. Reordering the enum constants changes which
     * lazy is built.
     */
    public static DeferredValue createLazy(LazyInitMode mode, Function0 initializer) {
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    UnguardedLazy unguardedLazy = new UnguardedLazy();
                    unguardedLazy.initializer = initializer;
                    // The value starts as the marker rather than null, so a computed null can be
                    // told apart from not yet computed.
                    unguardedLazy.value = UninitializedMarker.INSTANCE;
                    return unguardedLazy;
                }
                ErrorReporter.failUnexpectedBranch();
                return null;
            }
            PublicationLazy publicationLazy = new PublicationLazy();
            publicationLazy.initializer = initializer;
            publicationLazy.value = UninitializedMarker.INSTANCE;
            return publicationLazy;
        }
        SynchronizedLazy synchronizedLazy = new SynchronizedLazy(initializer, null, 2, null);
        return synchronizedLazy;
    }

    public static SynchronizedLazy createSynchronizedLazy(Function0 initializer) {
        return new SynchronizedLazy(initializer, null, 2, null);
    }
}
