/*
 * Provides an Action whose fail method always throws, exposed through one shared INSTANCE. The
 * same static block runs a nested registration chain that binds Registrant four times, passing
 * results through ClassRegistry.at with 2, 3 and 4, then finishes it.
 */
package unnamed;

public final class FailingHandler implements Action {
    public static final FailingHandler INSTANCE;

    @Override
    public final void fail(Object first, Object second) {
        // The exception is built from the first argument only; the second is ignored.
        throw CommonUtils3.newClassCastException(first);
    }

    static {
        INSTANCE = new FailingHandler();
        ClassRegistry.finish(ClassRegistry.bind(Registrant.class, ClassRegistry.at(ClassRegistry.bind(Registrant.class, ClassRegistry.at(ClassRegistry.bind(Registrant.class, ClassRegistry.at(ClassRegistry.bind(Registrant.class, new RegistrySeed(1)), 2)), 3)), 4)));
    }
}
