/*
 * Action whose class initializer registers one nested chain with ClassRegistry, built from a
 * TypeNode(1) wrapped in five MarkerType class entries with indices 2 to 5 between the layers.
 * Registration happens once, when the class is first initialized. throwError always throws the
 * ClassCastException built from the value.
 */
package unnamed;

public final class TypeRegistry implements Action {
   public static final TypeRegistry INSTANCE = new TypeRegistry();

   static {
      TypeNode node = new TypeNode(1);
      Class<MarkerType> markerClass = MarkerType.class;
      ClassRegistry.register(
         ClassRegistry.ofClass(
            markerClass,
            ClassRegistry.withIndex(
               ClassRegistry.ofClass(
                  markerClass,
                  ClassRegistry.withIndex(
                     ClassRegistry.ofClass(
                        markerClass,
                        ClassRegistry.withIndex(
                           ClassRegistry.ofClass(markerClass, ClassRegistry.withIndex(ClassRegistry.ofClass(markerClass, node), 2)),
                           3
                        )
                     ),
                     4
                  )
               ),
               5
            )
         )
      );
   }

   @Override
   public final void throwError(Object value, Object other) {
      throw CommonUtils3.newClassCastException(value);
   }
}
