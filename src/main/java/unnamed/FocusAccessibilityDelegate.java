/*
 * Tells a view callback whether the interop view can take focus and, when a view inside it holds
 * focus, passes that view's bounds relative to the interop view.
 */
package unnamed;

import android.view.View;

public final class FocusAccessibilityDelegate extends CacheHolder implements ContextListener {
    @Override
    public final void handleAction(ViewCallback viewCallback) {
        View interopView = ServiceRegistry.findInteropView(this);
        // Enabled only while the node is attached and some view under the interop view is
        // focusable.
        viewCallback.setEnabled(node.attached && ServiceRegistry.findInteropView(this).hasFocusable());
        View focusedView = interopView.findFocus();
        if (focusedView != null) {
            viewCallback.onEvent(FocusUtils.relativeBounds(focusedView, interopView));
        }
    }
}
