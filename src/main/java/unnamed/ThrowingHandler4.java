/*
 * Singleton Action whose accept always throws a ClassCastException built from its first argument;
 * its static block registers a HandledType binding with ClassRegistry when the class loads.
 */
package unnamed;

public final class ThrowingHandler4 implements Action {
    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    static {
        Class<HandledType> type = HandledType.class;
        ClassRegistry.register(ClassRegistry.bind(HandledType.class, ClassRegistry.withArity(ClassRegistry.bind(type, new BindingFactory(1)), 2)));
    }

    @Override
    public final void accept(Object l, Object r) {
        throw CommonUtils3.newClassCastException(l);
    }
}
