/*
 * Holds seven static lazy values, each built by handing a DefaultValueFactory to
 * createSynchronizedLazy.
 */
package unnamed;

public abstract class LazyDefaults {
    /**
     * Each field gets its own factory code, 12 through 18 in declaration order, and only the
     * factory is wrapped here, so what each value holds depends on that code.
     */
    public static final SynchronizedLazy lazyFirst = LazyFactory2.createSynchronizedLazy(new DefaultValueFactory(12));
    public static final SynchronizedLazy lazySecond = LazyFactory2.createSynchronizedLazy(new DefaultValueFactory(13));
    public static final SynchronizedLazy lazyThird = LazyFactory2.createSynchronizedLazy(new DefaultValueFactory(14));
    public static final SynchronizedLazy lazyFourth = LazyFactory2.createSynchronizedLazy(new DefaultValueFactory(15));
    public static final SynchronizedLazy lazyFifth = LazyFactory2.createSynchronizedLazy(new DefaultValueFactory(16));
    public static final SynchronizedLazy lazySixth = LazyFactory2.createSynchronizedLazy(new DefaultValueFactory(17));
    public static final SynchronizedLazy lazySeventh = LazyFactory2.createSynchronizedLazy(new DefaultValueFactory(18));
}
