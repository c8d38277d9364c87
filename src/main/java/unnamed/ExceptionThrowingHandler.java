/*
 * Action whose accept always throws the exception CommonUtils3 builds from its first argument;
 * loading the class registers a ClassToken entry.
 */
package unnamed;

public final class ExceptionThrowingHandler implements Action {
    public static final ExceptionThrowingHandler INSTANCE = new ExceptionThrowingHandler();

    static {
        ClassRegistry.register(ClassRegistry.createEntry(ClassToken.class, new TokenHandler(1)));
    }

    @Override
    public final void accept(Object type, Object arity) {
        throw CommonUtils3.newClassCastException(type);
    }
}
