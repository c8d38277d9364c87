/*
 * Callback with an enabled flag to implement and optional attach, event and detach hooks that
 * default to doing nothing.
 */
package unnamed;

public interface ViewCallback {
    default void onAttached(FocusOwnerLambda scroller) {
    }

    boolean isEnabled();

    void setEnabled(boolean enabled);

    default void onEvent(BoundsRect touchExplorationState) {
    }

    default void onDetached(FocusOwnerLambda scroller) {
    }
}
