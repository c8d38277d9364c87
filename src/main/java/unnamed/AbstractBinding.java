/*
 * Abstract base joining the Bindable and CartItem interfaces, adding no members.
 */
package unnamed;

public abstract class AbstractBinding implements Bindable, CartItem {
}
