/*
 * A singleton Action whose accept builds a ClassCastException from its first argument and throws
 * it. Class initialization runs the registration below once.
 */
package unnamed;

public final class ThrowingConsumer4 implements Action {
    public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();

    static {
        // Builds a seven-level nested registration of the entry type.
        Class<RegistryEntry> depth1Type = RegistryEntry.class;
        Class<RegistryEntry> depth2Type = RegistryEntry.class;
        Class<RegistryEntry> depth3Type = RegistryEntry.class;
        Class<RegistryEntry> depth4Type = RegistryEntry.class;
        Class<RegistryEntry> depth5Type = RegistryEntry.class;
        Class<RegistryEntry> depth6Type = RegistryEntry.class;
        // The innermost bind pairs depth1Type with RegistryRoot(1). Each enclosing bind wraps the
        // one before with the next atDepth value, from 2 up to 7, with RegistryEntry.class
        // outermost.
        ClassRegistry.register(ClassRegistry.bind(RegistryEntry.class,
                ClassRegistry.atDepth(ClassRegistry.bind(depth6Type,
                ClassRegistry.atDepth(ClassRegistry.bind(depth5Type,
                ClassRegistry.atDepth(ClassRegistry.bind(depth4Type, ClassRegistry.atDepth(ClassRegistry.bind(depth3Type, ClassRegistry.atDepth(ClassRegistry.bind(depth2Type, ClassRegistry.atDepth(ClassRegistry.bind(depth1Type, new RegistryRoot(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    // Always throws.
    @Override
    public final void accept(Object args, Object args2) {
        throw CommonUtils3.newClassCastException(args);
    }
}
