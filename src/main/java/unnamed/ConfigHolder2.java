/*
 * Creates one shared StateRecordFactory over IndexedFactory(26) at class load.
 */
package unnamed;

public abstract class ConfigHolder2 {
   public static final StateRecordFactory CONFIG;

   static {
      IndexedFactory factory = new IndexedFactory(26);
      CONFIG = new StateRecordFactory(factory);
   }
}
