/*
 * Singleton Action whose accept throws the exception built by CommonUtils3.throwClassCastException
 * for the value. Its static initializer also registers nested ModelClass bindings with
 * ClassRegistry, with indices 2 and 3 around a ParamHolder(1), when the class is first loaded.
 */
package unnamed;

public final class UnsupportedWriter implements Action {
    public static final UnsupportedWriter INSTANCE;

    @Override
    public final void accept(Object value, Object context) {
        // accept never returns normally, whatever the value.
        throw CommonUtils3.throwClassCastException(value);
    }

    static {
        UnsupportedWriter unsupportedWriter = new UnsupportedWriter();
        INSTANCE = unsupportedWriter;

        ClassRegistry.register(ClassRegistry.bind(ModelClass.class, ClassRegistry.withIndex(ClassRegistry.bind(ModelClass.class, ClassRegistry.withIndex(ClassRegistry.bind(ModelClass.class, new ParamHolder(1)), 2)), 3)));
    }
}
