/*
 * Forwards a dialog's dismiss event to the owning DialogFragment's onDismiss, passing the
 * fragment's current dialog, and does nothing while the fragment holds no dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener
    implements DialogInterface.OnDismissListener {

    public final androidx.fragment.app.DialogFragment fragment;

    public DialogDismissListener(androidx.fragment.app.DialogFragment fragment1) {

        fragment = fragment1;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        androidx.fragment.app.DialogFragment fragment = this.fragment;
        if (fragment.mDialog != null) {

            fragment.onDismiss(fragment.mDialog);
        }
    }
}
