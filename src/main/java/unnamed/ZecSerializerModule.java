/*
 * Registers, once at class load, a three-level nesting of the ClassToken type with indices 3 and 2
 * and an arity of 1 innermost.
 */
package unnamed;

final class ClassTokenSerializerModule implements Action {
   public static final ClassTokenSerializerModule INSTANCE = new ClassTokenSerializerModule();

   static {
      Class<ClassToken> innerToken = ClassToken.class;
      Class<ClassToken> middleToken = ClassToken.class;
      ClassRegistry.register(ClassRegistry.nest(ClassToken.class, ClassRegistry.withIndex(ClassRegistry.nest(middleToken, ClassRegistry.withIndex(ClassRegistry.nest(innerToken, new Arity(1)), 2)), 3)));
   }

   @Override
   public void accept(Object argument1, Object argument2) {
      // Every call throws a ClassCastException built from the first argument.
      throw CommonUtils3.newClassCastException(argument1);
   }
}
