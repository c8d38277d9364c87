/*
 * Registers, once at class load, a four-level nesting of the ClassToken type with indices 4, 3 and
 * 2 and an arity of 1 at the innermost level.
 */
package unnamed;

final class ClassTokenNestedSerializerModule implements Action {
  public static final ClassTokenNestedSerializerModule INSTANCE = new ClassTokenNestedSerializerModule();

  static {
    Class<ClassToken> innerToken = ClassToken.class;
    Class<ClassToken> middleToken = ClassToken.class;
    Class<ClassToken> outerToken = ClassToken.class;
    ClassRegistry.register(ClassRegistry.nest(ClassToken.class, ClassRegistry.withIndex(ClassRegistry.nest(outerToken, ClassRegistry.withIndex(ClassRegistry.nest(middleToken, ClassRegistry.withIndex(ClassRegistry.nest(innerToken, new Arity(1)), 2)), 3)), 4)));
  }

  @Override
  public void accept(Object argument1, Object argument2) {
    // Every call throws a ClassCastException built from the first argument; the second argument is
    // never used.
    throw CommonUtils3.newClassCastException(argument1);
  }
}
