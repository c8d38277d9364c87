/*
 * Singleton whose class initialization runs a nested chain of xqb calls, and whose callback always
 * throws the exception that s89.k builds from the given value.
 */
package unnamed;

public final class ClassRegistrar2 implements gj7 {
   public static final ClassRegistrar2 INSTANCE = new ClassRegistrar2();

   static {
      xqb.p(xqb.k(lsc.class, xqb.m(xqb.k(lsc.class, xqb.m(xqb.k(lsc.class, new prc(1)), 2)), 3)));
   }

   @Override
   public final void a(Object value, Object context) {
      throw s89.k(value);
   }
}
