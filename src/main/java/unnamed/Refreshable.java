/*
 * Combines ScreenRouterHost and FunctionModifiers without adding members of its own.
 */
package unnamed;

public interface Refreshable extends ScreenRouterHost, FunctionModifiers {
}
