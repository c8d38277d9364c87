/*
 * Property accessor for the int flags field of FlagsHolder, exposed through the reflective
 * property base as the shared FLAGS instance.
 */
package unnamed;

public final class FlagsProperty extends ReflectiveProperty {
   public static final FlagsProperty FLAGS = new FlagsProperty(FlagsHolder.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

   @Override
   public Object get(Object receiver) {
      return ((FlagsHolder)receiver).flags;
   }

   /**
    * Setting accepts any Number and stores its int value, so a Long is narrowed and a null value
    * throws.
    */
   @Override
   public void set(Object receiver, Object value) {
      ((FlagsHolder)receiver).flags = ((Number)value).intValue();
   }

   public FlagsProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
