/*
 * Forwards the visibility change of one virtual child of a view to the given autofill manager.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class AutofillNotifier {
    public static void notifyVisibility(View view, AutofillManager autofillManager, int virtualId, boolean visible) {
        autofillManager.notifyViewVisibilityChanged(view, virtualId, visible);
    }
}
