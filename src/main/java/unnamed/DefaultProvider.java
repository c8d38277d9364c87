/*
 * Stateless AuthState implementation, shared through the single INSTANCE field.
 */
package unnamed;

public final class DefaultProvider implements AuthState {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
