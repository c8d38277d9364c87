/*
 * Holds one SharedObject, created when the class is initialised, as DEFAULT.
 */
package unnamed;

public abstract class SingletonHolder {
   public static final SharedObject DEFAULT = new SharedObject();
}
