/*
 * Action singleton whose reject always throws the ClassCastException that
 * Util.newClassCastException builds from the given superclass; loading the class also registers
 * RegisteredType in ClassRegistry.
 */
package unnamed;

public final class MismatchReporter implements Action {
    public static final MismatchReporter INSTANCE = new MismatchReporter();

    static {
        // builds the five-level registration chain for RegisteredType and seals it
        Class<RegisteredType> level1 = RegisteredType.class;
        Class<RegisteredType> level2 = RegisteredType.class;
        Class<RegisteredType> level3 = RegisteredType.class;
        Class<RegisteredType> level4 = RegisteredType.class;
        // Evaluation runs innermost first: RegistryEntry(1) is registered, each result is wrapped
        // withLevel 2, 3, 4 and 5 and registered again, and only the outermost result is sealed.
        ClassRegistry.seal(ClassRegistry.register(RegisteredType.class,
                ClassRegistry.withLevel(ClassRegistry.register(level4, ClassRegistry.withLevel(ClassRegistry.register(level3, ClassRegistry.withLevel(ClassRegistry.register(level2, ClassRegistry.withLevel(ClassRegistry.register(level1, new RegistryEntry(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void reject(Object superClass, Object oldValue) {
        throw Util.newClassCastException(superClass);
    }
}
