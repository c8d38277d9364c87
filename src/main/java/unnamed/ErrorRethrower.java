/*
 * A shared Action whose handleError always throws the exception CommonUtils3.newClassCastException
 * builds from its first argument.
 */
package unnamed;

public final class ErrorRethrower implements Action {
    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    @Override
    public final void handleError(Object obj, Object obj2) {
        throw CommonUtils3.newClassCastException(obj);
    }

    static {
        Class componentType = SchemaType.class;
        // Registers SchemaType entries nested three deep, with tags 2 and 3 wrapped around
        // SchemaEntry(1).
        ClassRegistry.register(ClassRegistry.forClass(componentType, ClassRegistry.withTag(ClassRegistry.forClass(componentType, ClassRegistry.withTag(ClassRegistry.forClass(componentType, new SchemaEntry(1)), 2)), 3)));
    }
}
