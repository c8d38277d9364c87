package unnamed;

public abstract class ClassValueChecker {
   public static final int FLAG;

   static {
      FLAG = 0;
      Object classValue;

      try {
         classValue = Class.forName("java.lang.ClassValue");
      } catch (Throwable e) {
         classValue = new ResultFailure(e);
      }

      if (!(classValue instanceof ResultFailure)) {
         classValue = Boolean.TRUE;
      }

      // Whether java.lang.ClassValue is available; the result is not stored
      Boolean available = (Boolean) (classValue instanceof ResultFailure ? Boolean.FALSE : classValue);
   }
}
