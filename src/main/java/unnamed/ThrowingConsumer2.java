/*
 * Shared two-argument Action whose accept always throws the exception that CommonUtils3 builds
 * from the first argument; loading the class also registers a ClassRegistry entry for ClassToken.
 */
package unnamed;

public final class ThrowingConsumer2 implements Action {
   public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

   static {
      Class<ClassToken> tokenClass = ClassToken.class;
      ClassRegistry.register(ClassRegistry.entry(ClassToken.class, ClassRegistry.repeat(ClassRegistry.entry(tokenClass, new Arity(1)), 2)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw CommonUtils3.newClassCastException(first);
   }
}
