/*
 * Stateless two-argument action whose accept always throws a ClassCastException built from the
 * first argument; a static block registers a chain of class links when the class loads.
 */
package unnamed;

public final class ThrowingHandler5 implements Action {
    public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

    static {
        ClassRegistry.register(ClassRegistry.link(ClassToken.class, ClassRegistry.level(ClassRegistry.link(ClassToken.class, ClassRegistry.level(ClassRegistry.link(ClassToken.class, ClassRegistry.level(ClassRegistry.link(ClassToken.class, new Arity(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw CommonUtils3.newClassCastException(obj);
    }
}
