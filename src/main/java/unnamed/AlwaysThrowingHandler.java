/*
 * Provides one shared Action whose handle method throws whatever ErrorFactory builds from its
 * first argument and ignores the second. Loading the class registers RegisteredType once with
 * Registrations, through five nested forClass calls around a RegistrationSeed(1).
 */
package unnamed;

public final class AlwaysThrowingHandler implements Action {

    public static final AlwaysThrowingHandler INSTANCE = new AlwaysThrowingHandler();

    static {
        Class<RegisteredType> seedType = RegisteredType.class;
        Class<RegisteredType> secondType = RegisteredType.class;
        Class<RegisteredType> thirdType = RegisteredType.class;
        Class<RegisteredType> fourthType = RegisteredType.class;
        // The innermost forClass wraps the seed, and each withIndex result feeds the next forClass
        // outward, so the indices 2, 3, 4 and 5 are applied in that order before the outermost
        // result is registered.
        Registrations.register(Registrations.forClass(RegisteredType.class,
                Registrations.withIndex(Registrations.forClass(fourthType, Registrations.withIndex(Registrations.forClass(thirdType,
                        Registrations.withIndex(Registrations.forClass(secondType, Registrations.withIndex(Registrations.forClass(seedType,
                                new RegistrationSeed(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object first, Object second) {
        // ErrorFactory supplies the exception object, and this line throws it.
        throw ErrorFactory.newClassCastException(first);
    }
}
