/*
 * Failure action that throws an error built from its first argument; loading the class creates the
 * one shared instance and installs a chained registry entry for HandledType.
 */
package unnamed;

public final class ThrowingErrorHandler implements Action
{
    public static final ThrowingErrorHandler instance;
    
    static {
        instance = new ThrowingErrorHandler();
        ClassRegistry.install(ClassRegistry.newEntry(HandledType.class, ClassRegistry.withIndex(ClassRegistry.newEntry(HandledType.class, ClassRegistry.withIndex(ClassRegistry.newEntry(HandledType.class, new BaseRegistryEntry(1)), 2)), 3)));
    }
    
    @Override
    public final void onFailure(final Object o, final Object o2) {
        throw CommonUtils3.errorFor(o);
    }
}
