/*
 * Singleton Action whose accept ignores its second argument and always throws whatever
 * CommonUtils3.asException returns for the first. When the class loads, the static initializer
 * passes a chain of ClassRegistry annotate and tagged calls on EncodedField to
 * ClassRegistry.build.
 */
package unnamed;

public final class ErrorThrowingConsumer implements Action {
    public static final ErrorThrowingConsumer INSTANCE = new ErrorThrowingConsumer();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw CommonUtils3.asException(obj);
    }

    static {
        Class<EncodedField> fieldType = EncodedField.class;
        Class<EncodedField> fieldType2 = EncodedField.class;
        ClassRegistry.build(ClassRegistry.annotate(EncodedField.class, ClassRegistry.tagged(ClassRegistry.annotate(fieldType2, ClassRegistry.tagged(ClassRegistry.annotate(fieldType, new FieldConfig(1)), 2)), 3)));
    }
}
