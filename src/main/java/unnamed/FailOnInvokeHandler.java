/*
 * Action whose fail always throws a ClassCastException built from the first argument. Loading the
 * class also binds, wraps and seals TargetType entries in ClassRegistry.
 */
package unnamed;

public final class FailOnInvokeHandler implements Action {
    public static final FailOnInvokeHandler INSTANCE = new FailOnInvokeHandler();

    static {
        Class<TargetType> klass = TargetType.class;
        ClassRegistry.seal(ClassRegistry.bind(klass, ClassRegistry.wrap(ClassRegistry.bind(klass, ClassRegistry.wrap(ClassRegistry.bind(klass, new TypeEntry(1)), 2)), 3)));
    }

    @Override
    public final void fail(Object obj, Object obj2) {
        throw CommonUtils3.newClassCastException(obj);
    }
}
