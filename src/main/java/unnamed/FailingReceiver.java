/*
 * Singleton Action whose fail method always throws the ClassCastException that CommonUtils3 builds
 * for the given value; its static initializer registers TypeMarker attachments with ClassRegistry
 * when the class loads.
 */
package unnamed;

public final class FailingReceiver implements Action {
    public static final FailingReceiver INSTANCE = new FailingReceiver();

    static {
        Class<TypeMarker> TYPE = TypeMarker.class;
        ClassRegistry.register(
                ClassRegistry.attach(TypeMarker.class, ClassRegistry.withIndex(
                        ClassRegistry.attach(TYPE, ClassRegistry.withIndex(ClassRegistry.attach(TYPE, new ArgumentHolder(1)), 2)), 3
                )));
    }

    @Override
    public final void fail(Object value, Object context) {
        throw CommonUtils3.newClassCastException(value);
    }
}
