/*
 * Holds a one-element array with a resource id, kept as a shared constant.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int[] resourceIds = {2130970014};
}
