/*
 * Single-method contract turning any object into a CartItem2.
 */
package unnamed;

public interface Mapper {
    CartItem2 invoke(Object obj);
}
