/*
 * Implemented by anything that can hand out its router as a PropertyInfo.
 */
package unnamed;

public interface ScreenRouterHost {
    PropertyInfo getRouter();
}
