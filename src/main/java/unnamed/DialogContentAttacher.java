/*
 * Observer that, once a non-null LifecycleOwner arrives, puts a DialogFragment's own view into its
 * dialog as the content view, but only when the fragment is set to show as a dialog.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class DialogContentAttacher implements ValueConsumer {
    public final DialogFragment fragment;

    public DialogContentAttacher(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        if ((LifecycleOwner) object != null) {
            DialogFragment fragment = this.fragment;
            if (fragment.mShowsDialog) {
                View requireView = fragment.requireView();

                // A parent means the view already sits in a container; that case is reported as an
                // illegal state instead of moving the view into the dialog.
                if (requireView.getParent() == null) {

                    if (fragment.mDialog != null) {
                        boolean loggingEnabled = FragmentManager.isLoggingEnabled(3);
                        if (loggingEnabled) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.mDialog);
                        }
                        fragment.mDialog.setContentView(requireView);
                    }
                } else {
                    ThrowHelper.throwIllegalState("DialogFragment can not be attached to a container view");
                }
            }
        }
    }
}
