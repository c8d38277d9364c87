/*
 * Key dispatcher that passes every key event to its handler and returns the handler's result
 * unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements KeyDispatcher {
    public final KeyEventHandler handler;

    public KeyEventForwarder(final KeyEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean superDispatchKeyEvent(final KeyEvent keyEvent) {
        return this.handler.handleKeyEvent(keyEvent);
    }
}
