/*
 * Marker interface that adds no members to AuthCallbackBase.
 */
package unnamed;

public interface AuthCallbackRegistry extends AuthCallbackBase {
}
