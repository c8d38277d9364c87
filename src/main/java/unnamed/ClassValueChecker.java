/*
 * Probes at class load whether java.lang.ClassValue can be loaded, wrapping any throwable in a
 * Kotlin Result failure so it does not escape; FLAG stays 0.
 */
package unnamed;

import kotlin.Result.Failure;

public abstract class ClassValueChecker {
   public static final int FLAG;

   static {
      FLAG = 0;
      Object classValue;

      try {
         classValue = Class.forName("java.lang.ClassValue");
      } catch (Throwable e) {
         classValue = new Failure(e);
      }

      if (!(classValue instanceof Failure)) {
         classValue = Boolean.TRUE;
      }

      // Whether java.lang.ClassValue is available; the result is not stored
      Boolean available = (Boolean) (classValue instanceof Failure ? Boolean.FALSE : classValue);
   }
}
