/*
 * Action that ignores its second argument and throws the exception that CommonUtils3.toException
 * builds from its first.
 */
package unnamed;

public final class ThrowingBiConsumerAlt implements Action {

    public static final ThrowingBiConsumerAlt INSTANCE;
    static {
        ThrowingBiConsumerAlt consumer = new ThrowingBiConsumerAlt();
        INSTANCE = consumer;
        // Class initialisation registers MarkerType nested four times over a root type, with
        // depths 2, 3 and 4, which is one level deeper than in ThrowingBiConsumer.
        ClassRegistry.register(ClassRegistry.forClass(MarkerType.class, ClassRegistry.withDepth(ClassRegistry.forClass(MarkerType.class, ClassRegistry.withDepth(ClassRegistry.forClass(
                MarkerType.class, ClassRegistry.withDepth(ClassRegistry.forClass(MarkerType.class, new RootType(1)), 2)), 3)), 4)));
    }

    @Override
    public final void perform(Object first, Object second) {
        throw CommonUtils3.toException(first);
    }
}
