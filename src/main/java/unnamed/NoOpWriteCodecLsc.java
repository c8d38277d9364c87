/*
 * Action singleton whose perform always throws the exception CommonUtils3.newClassCastException
 * builds from the first argument; loading the class registers TargetType with ClassRegistry.
 */
package unnamed;

public final class NoOpWriteCodecLsc implements Action {
    public static final NoOpWriteCodecLsc INSTANCE = new NoOpWriteCodecLsc();

    @Override
    public final void perform(Object object, Object object2) {
        throw CommonUtils3.newClassCastException(object);
    }

    static {
        Class<TargetType> clazz = TargetType.class;
        Class<TargetType> clazz2 = TargetType.class;
        Class<TargetType> clazz3 = TargetType.class;
        Class<TargetType> clazz4 = TargetType.class;
        // Inside out: TypeEntry(1) is bound to TargetType, then tagged 2 through 5 with a bind
        // after each, then registered.
        ClassRegistry.register(ClassRegistry.bind(TargetType.class, ClassRegistry.tag(ClassRegistry.bind(clazz4, ClassRegistry.tag(ClassRegistry.bind(clazz3, ClassRegistry.tag(ClassRegistry.bind(clazz2, ClassRegistry.tag(ClassRegistry.bind(clazz, new TypeEntry(1)), 2)), 3)), 4)), 5)));
    }
}
