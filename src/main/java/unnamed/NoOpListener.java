/*
 * Event callback that ignores every event it receives.
 */
package unnamed;

public final class NoOpListener implements EventCallback {
    @Override
    public final void onEvent(Event event) {
    }
}
