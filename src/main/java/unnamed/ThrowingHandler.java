/*
 * Action whose handle always throws. Loading the class first registers a nested chain of
 * ScalarType bindings with ClassRegistry.
 */
package unnamed;

public final class ThrowingHandler implements Action {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        Class clazz = ScalarType.class;
        // The chain nests from the inside out: IntFactory(1) is bound, then wrapped with index 2,
        // bound again, wrapped with index 3, bound once more, and the outermost result is
        // registered.
        ClassRegistry.register(ClassRegistry.bind(ScalarType.class, ClassRegistry.withIndex(ClassRegistry.bind(clazz, ClassRegistry.withIndex(ClassRegistry.bind(clazz, new IntFactory(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object t, Object u) {
        // Throws whatever exception newClassCastException builds from the first argument; the
        // second argument is ignored.
        throw CommonUtils3.newClassCastException(t);
    }
}
