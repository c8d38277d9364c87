/*
 * Holds a singleton BiAction; loading the class runs a one-time nested registration of
 * ChainElement entries, and its perform call throws.
 */
package unnamed;

public final class ChainRegistry implements BiAction {
   public static final ChainRegistry INSTANCE = new ChainRegistry();

   // Builds the element chain once when the class loads; the result is not kept.
   static {
      // Eleven register calls wrap ChainRoot(1) from the inside out, and the ten withPosition
      // calls between them add positions 2 through 11 before seal runs on the outermost result.
      ClassRegistry.seal(ClassRegistry.register(ChainElement.class,
              ClassRegistry.withPosition(ClassRegistry.register(ChainElement.class,
              ClassRegistry.withPosition(ClassRegistry.register(ChainElement.class,
              ClassRegistry.withPosition(ClassRegistry.register(ChainElement.class,
              ClassRegistry.withPosition(ClassRegistry.register(ChainElement.class,
              ClassRegistry.withPosition(ClassRegistry.register(ChainElement.class,
              ClassRegistry.withPosition(ClassRegistry.register(ChainElement.class,
              ClassRegistry.withPosition(ClassRegistry.register(ChainElement.class,
              ClassRegistry.withPosition(ClassRegistry.register(ChainElement.class,
              ClassRegistry.withPosition(ClassRegistry.register(ChainElement.class,
              ClassRegistry.withPosition(ClassRegistry.register(ChainElement.class, new ChainRoot(1)),
              2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
   }

   @Override
   public final void perform(Object first, Object second) {
      // newClassCastException builds the exception from first, and the throw here means perform
      // never returns normally.
      throw CommonUtils3.newClassCastException(first);
   }
}
