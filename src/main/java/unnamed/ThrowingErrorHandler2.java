/*
 * A stateless Action whose fail always throws the ClassCastException that CommonUtils3 builds from
 * owner. Its static initializer seals a ClassRegistry chain binding RegisteredType at indices 1, 2
 * and 3.
 */
package unnamed;

public final class ThrowingErrorHandler2 implements Action {
    public static final ThrowingErrorHandler2 INSTANCE = new ThrowingErrorHandler2();

    static {
        ClassRegistry.seal(ClassRegistry.bind(RegisteredType.class, ClassRegistry.withIndex(ClassRegistry.bind(RegisteredType.class, ClassRegistry.withIndex(ClassRegistry.bind(RegisteredType.class, new TypeMarker(1)), 2)), 3)));
    }

    @Override
    public final void fail(Object owner, Object value) {
        throw CommonUtils3.newClassCastException(owner);
    }
}
