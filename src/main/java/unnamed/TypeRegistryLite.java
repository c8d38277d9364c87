/*
 * Smaller form of the same registration: three MarkerType class layers around TypeNode(1), with
 * indices 2 and 3, registered once on class initialization. throwError always throws a
 * ClassCastException built from the value.
 */
package unnamed;

public final class TypeRegistryLite implements Action {
   public static final TypeRegistryLite INSTANCE = new TypeRegistryLite();

   static {
      TypeNode node = new TypeNode(1);
      Class<MarkerType> markerClass = MarkerType.class;
      ClassRegistry.register(
         ClassRegistry.ofClass(
            markerClass,
            ClassRegistry.withIndex(
               ClassRegistry.ofClass(markerClass, ClassRegistry.withIndex(ClassRegistry.ofClass(markerClass, node), 2)), 3
            )
         )
      );
   }

   @Override
   public final void throwError(Object value, Object other) {
      throw CommonUtils3.newClassCastException(value);
   }
}
