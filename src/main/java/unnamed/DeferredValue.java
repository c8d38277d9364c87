/*
 * Read access to a value together with a flag reporting whether it is initialized.
 */
package unnamed;

public interface DeferredValue {

   Object getValue();

   boolean isInitialized();
}
