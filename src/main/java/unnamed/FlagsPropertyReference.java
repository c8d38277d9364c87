/*
 * Exposes the int flags field of a FlagsHolder through a single reflective property reference that
 * reads and writes it directly.
 */
package unnamed;

public final class FlagsPropertyReference extends ReflectiveProperty {
   public static final FlagsPropertyReference INSTANCE = new FlagsPropertyReference(FlagsHolder.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

   @Override
   public Object get(Object holder) {
      return ((FlagsHolder)holder).flags;
   }

   @Override
   public void set(Object holder, Object value) {
      ((FlagsHolder)holder).flags = ((Number)value).intValue();
   }

   public FlagsPropertyReference(Class holderClass, String name, String signature, int flags) {
      super(holderClass, name, signature, flags);
   }
}
