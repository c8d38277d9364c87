/*
 * Singleton Action whose handle never returns normally: it throws the exception
 * CommonUtils3.newClassCastException builds from the event type. Loading the class also runs a
 * ClassRegistry chain once.
 */
package unnamed;

public final class ThrowingCallback implements Action {

    public static final ThrowingCallback INSTANCE = new ThrowingCallback();

    // Registration chain run once when the class is loaded
    static {
        ClassRegistry.build(ClassRegistry.add(RegisteredType.class, ClassRegistry.nest(ClassRegistry.add(RegisteredType.class, ClassRegistry.nest(ClassRegistry.add(RegisteredType.class, new TypeEntry(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object eventType, Object params) {
        throw CommonUtils3.newClassCastException(eventType);
    }
}
