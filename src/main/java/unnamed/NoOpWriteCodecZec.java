/*
 * Action singleton whose perform always throws the exception CommonUtils3.newClassCastException
 * builds from the first argument; loading the class registers ClassToken with ClassRegistry.
 */
package unnamed;

public final class NoOpWriteCodecZec implements Action {
    public static final NoOpWriteCodecZec INSTANCE = new NoOpWriteCodecZec();

    @Override
    public final void perform(Object object, Object object2) {
        throw CommonUtils3.newClassCastException(object);
    }

    static {
        Class<ClassToken> clazz = ClassToken.class;
        Class<ClassToken> clazz2 = ClassToken.class;
        Class<ClassToken> clazz3 = ClassToken.class;
        Class<ClassToken> clazz4 = ClassToken.class;
        // Inside out: TokenEntry(1) is attached to ClassToken, then numbered 2 through 5 with an
        // attach after each, then registered.
        ClassRegistry.register(ClassRegistry.attach(ClassToken.class, ClassRegistry.number(ClassRegistry.attach(clazz4, ClassRegistry.number(ClassRegistry.attach(clazz3, ClassRegistry.number(ClassRegistry.attach(clazz2, ClassRegistry.number(ClassRegistry.attach(clazz, new TokenEntry(1)), 2)), 3)), 4)), 5)));
    }
}
