/*
 * Holds two resource ids in a fixed order.
 */
package unnamed;

public abstract class ResourceIds3 {
    public static final int[] resIds = new int[] {
        2130969323,
        2130969832,
    };
}
