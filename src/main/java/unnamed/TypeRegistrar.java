/*
 * Registers a nested RegisteredType entry with TypeRegistry when the class is initialised, while
 * invoke itself only throws.
 */
package unnamed;

public final class TypeRegistrar implements Action {

    /**
     * The first use of INSTANCE triggers the static registration below.
     */
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    // Registers the type wrapped five times, each layer with its own index.
    static {
        Class<RegisteredType> firstType = RegisteredType.class;
        Class<RegisteredType> secondType = RegisteredType.class;
        Class<RegisteredType> thirdType = RegisteredType.class;
        Class<RegisteredType> fourthType = RegisteredType.class;
        // The entry is built inside out: TypeEntry(1) is wrapped and given index 2, each further
        // wrap gets index 3, 4 and then 5, and the outermost wrap is registered without an index.
        TypeRegistry.register(TypeRegistry.wrap(RegisteredType.class,
                TypeRegistry.withIndex(TypeRegistry.wrap(fourthType, TypeRegistry.withIndex(TypeRegistry.wrap(thirdType, TypeRegistry.withIndex(TypeRegistry.wrap(secondType, TypeRegistry.withIndex(TypeRegistry.wrap(firstType, new TypeEntry(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        // This never completes normally: it throws the exception built from obj, and obj2 is
        // ignored.
        throw CommonUtils3.unsupported(obj);
    }
}
