/*
 * Attach-state listener whose mode picks the behavior. Mode 0 inserts the held child view at index
 * 0 of the held ViewGroup on the first attach or detach event. Mode 1 binds a lifecycle to a host
 * view once it is attached. Any other mode runs a detach handler on detach. Branches that finish
 * their work unregister the listener, so they run once.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements android.view.View.OnAttachStateChangeListener {
    public final Object data;
    public final View view;
    public final int mode;

    public AttachStateListener(View view2, Object obj, int i) {
        this.mode = i;
        this.view = view2;
        this.data = obj;
    }

    private final void handleAttach(View view2) {
    }

    private final void handleDetach(View view2) {
    }

    @Override
    public final void onViewAttachedToWindow(View view2) {
        switch (this.mode) {
            case 0:
                ((ViewGroup) this.view).addView((AttachedChildView) this.data, 0);
                // Unregistering from the view that fired the event keeps the child from being
                // added again on a later attach or detach.
                view2.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                HostView hostView = (HostView) this.view;
                // The owner is looked up from the host view; when found, the bind result goes into
                // the holder passed in as data, so the caller can read it later.
                LifecycleProvider owner = LifecycleLookup.findOwner(hostView);
                if (owner != null) {
                    ObjectHolder2 objectHolder2 = (ObjectHolder2) this.data;
                    objectHolder2.value = LifecycleBinder.bind(hostView, owner.getLifecycle());
                    hostView.removeOnAttachStateChangeListener(this);
                    return;
                }
                // Without an owner the listener stays registered, and the host view is logged
                // before ErrorThrower raises the error.
                StringBuilder sb = new StringBuilder("View tree for ");
                sb.append(hostView);
                sb.append(" has no ViewTreeLifecycleOwner");
                UiLogger.log(sb.toString());
                ErrorThrower.throwInvalid();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view2) {
        switch (this.mode) {
            case 0:
                ((ViewGroup) this.view).addView((AttachedChildView) this.data, 0);
                view2.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                return;
            default:
                // Modes other than 0 and 1 unregister first and then notify the detach handler, so
                // the handler runs at most once.
                this.view.removeOnAttachStateChangeListener(this);
                ((DetachHandler) this.data).onDetached();
                return;
        }
    }
}
