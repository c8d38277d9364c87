/*
 * Singleton Action whose class loading also registers a nested binding of RegisteredType with
 * ClassRegistry, wrapped twice with the values 2 and 3.
 */
package unnamed;

/** Action that always throws the exception built for its first argument. */
public final class ThrowingHandler2 implements Action {
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    static {
        ClassRegistry.register(ClassRegistry.bind(RegisteredType.class,
                ClassRegistry.wrap(ClassRegistry.bind(RegisteredType.class,
                        ClassRegistry.wrap(ClassRegistry.bind(RegisteredType.class, new Factory(1)),
                                2)),
                        3)));
    }

    @Override
    public final void run(Object obj, Object obj2) {
        // The second argument is ignored.
        throw CommonUtils3.newClassCastException(obj);
    }
}
