/*
 * Encoder singleton whose encode always throws the ClassCastException built by EncoderErrors for
 * the given object. Loading the class registers ClassToken six times in a chain, with TagValue(1)
 * first and indexes 2 to 6 after it, and then seals the result.
 */
package unnamed;

public final class ThrowingEncoder implements Action {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        Class<ClassToken> clazz = ClassToken.class;
        Class<ClassToken> clazz2 = ClassToken.class;
        Class<ClassToken> clazz3 = ClassToken.class;
        Class<ClassToken> clazz4 = ClassToken.class;
        Class<ClassToken> clazz5 = ClassToken.class;
        ClassRegistry.seal(ClassRegistry.register(ClassToken.class,
                ClassRegistry.withIndex(ClassRegistry.register(clazz5,
                ClassRegistry.withIndex(ClassRegistry.register(clazz4,
                ClassRegistry.withIndex(ClassRegistry.register(clazz3,
                ClassRegistry.withIndex(ClassRegistry.register(clazz2,
                ClassRegistry.withIndex(ClassRegistry.register(clazz, new TagValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object object, Object object2) {
        throw EncoderErrors.newClassCastException(object);
    }
}
