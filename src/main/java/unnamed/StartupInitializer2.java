package unnamed;

public interface StartupInitializer2 {
   /**
    * Set once when the interface initializes; begin always returns true.
    */
   boolean started = begin();

   // Touching StartupConfig makes it initialize together with this interface.
   static boolean begin() {
      StartupConfig config = StartupConfig.INSTANCE;
      return true;
   }
}
