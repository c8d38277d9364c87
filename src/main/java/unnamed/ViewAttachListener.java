/*
 * Callback contract told with the view when it attaches or detaches.
 */
package unnamed;

import android.view.View;

public interface ViewAttachListener
{
    void onViewAttached(final View p0);
    
    void onViewDetached(final View p0);
}
