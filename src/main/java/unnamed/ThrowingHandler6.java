/*
 * Singleton action whose handle always throws the exception that
 * CommonUtils3.newClassCastException builds from its first argument. Loading the class also
 * registers a nested class-token chain with ClassRegistry.
 */
package unnamed;

public final class ThrowingHandler6 implements Action {
    public static final ThrowingHandler6 INSTANCE;

    static {
        ThrowingHandler6 throwingHandler6 = new ThrowingHandler6();
        INSTANCE = throwingHandler6;
        // Registers a five-level nested chain of class tokens at class load.
        ClassRegistry.register(ClassRegistry.chain(ClassToken.class, ClassRegistry.nest(ClassRegistry.chain(ClassToken.class, ClassRegistry.nest(ClassRegistry.chain(ClassToken.class, ClassRegistry.nest(ClassRegistry.chain(ClassToken.class, ClassRegistry.nest(ClassRegistry.chain(ClassToken.class, new Arity(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // The second argument is ignored.
        throw CommonUtils3.newClassCastException(obj);
    }
}
