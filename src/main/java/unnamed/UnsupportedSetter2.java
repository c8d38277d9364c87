/*
 * Singleton Action whose set() always throws a ClassCastException built from the first argument.
 * Its static block registers ClassToken four times in nested calls to ClassRegistry.
 */
package unnamed;

public final class UnsupportedSetter2 implements Action {

    public static final UnsupportedSetter2 INSTANCE = new UnsupportedSetter2();

    static {
        Class<ClassToken> tokenClass1 = ClassToken.class;
        Class<ClassToken> tokenClass2 = ClassToken.class;
        Class<ClassToken> tokenClass3 = ClassToken.class;
        // The innermost registration takes Arity(1). The outer ones are wrapped with indexed 2, 3
        // and 4, and the value returned by build is discarded.
        ClassRegistry.build(ClassRegistry.register(ClassToken.class, ClassRegistry.indexed(ClassRegistry.register(tokenClass3,
            ClassRegistry.indexed(ClassRegistry.register(tokenClass2, ClassRegistry.indexed(
                ClassRegistry.register(tokenClass1, new Arity(1)), 2)), 3)), 4)));
    }

    @Override
    public final void set(Object obj, Object other) {
        // Every call throws, and the second argument is ignored.
        throw CommonUtils3.newClassCastException(obj);
    }
}
