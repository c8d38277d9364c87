/*
 * Provides a shared Action whose accept rejects every call, and sets up type registration as the
 * class loads.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements Action {
   public static final ThrowingBiConsumer2 instance = new ThrowingBiConsumer2();

   // Registers RegisteredType when the class is loaded
   static {
      TypeRegistry.register(TypeRegistry.bind(RegisteredType.class, TypeRegistry.withLevel(TypeRegistry.bind(RegisteredType.class, TypeRegistry.withLevel(TypeRegistry.bind(RegisteredType.class, new TypeFactory(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object first, Object second) {
      // The exception is built from the first argument; the second is ignored.
      throw CommonUtils3.newClassCastException(first);
   }
}
