/*
 * An Action whose accept throws on every call the exception that
 * CommonUtils3.newClassCastException builds from the first argument. Loading the class also
 * registers a wrapped EncodedMessage entry with ClassRegistry.
 */
package unnamed;

public final class ThrowingConsumer3 implements Action {
    public static final ThrowingConsumer3 INSTANCE;
    
    static {
        INSTANCE = new ThrowingConsumer3();
        ClassRegistry.register(ClassRegistry.wrap(EncodedMessage.class, ClassRegistry.withCount(ClassRegistry.wrap(EncodedMessage.class, new Arity(1)), 2)));
    }
    
    @Override
    public final void accept(final Object o, final Object o2) {
        throw CommonUtils3.newClassCastException(o);
    }
}
