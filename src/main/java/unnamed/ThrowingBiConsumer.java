/*
 * Action that ignores its second argument and throws the exception that CommonUtils3.toException
 * builds from its first.
 */
package unnamed;

public final class ThrowingBiConsumer implements Action {

    public static final ThrowingBiConsumer INSTANCE;
    static {
        ThrowingBiConsumer consumer = new ThrowingBiConsumer();
        INSTANCE = consumer;
        // Class initialisation also registers a type built by nesting MarkerType three times over
        // a root type, with depths 2 and 3.
        ClassRegistry.register(ClassRegistry.forClass(MarkerType.class, ClassRegistry.withDepth(ClassRegistry.forClass(MarkerType.class, ClassRegistry.withDepth(ClassRegistry.forClass(MarkerType.class, new RootType(1)), 2)), 3)));
    }

    @Override
    public final void perform(Object first, Object second) {
        throw CommonUtils3.toException(first);
    }
}
