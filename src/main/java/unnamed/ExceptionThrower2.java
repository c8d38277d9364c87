/*
 * A singleton Action whose accept always throws the ClassCastException that CommonUtils3 builds
 * from the first argument; loading the class registers a ReflectionTarget binding.
 */
package unnamed;

public final class ExceptionThrower2 implements Action {
  public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

  @Override
  public final void accept(Object t1, Object t2) {
    throw CommonUtils3.newClassCastException(t1);
  }

  static {
    ClassRegistry.register(ClassRegistry.bind(ReflectionTarget.class, ClassRegistry.annotate(ClassRegistry.bind(ReflectionTarget.class, new ArgumentHolder(1)), 2)));
  }
}
