/*
 * Click handler for ConfirmDialogFragment buttons, where kind picks the action. Kinds 0 and 1 only
 * dismiss the dialog. Any other kind dismisses it and then sends the host's navigator to the
 * Target held in the dialog's delegated property at index 3.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.logic.navigation.Target;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final ConfirmDialogFragment dialog;

    public DialogButtonClickListener(final ConfirmDialogFragment dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final ConfirmDialogFragment dialog = this.dialog;
        switch (this.kind) {
            case 0: {
                final PropertyInfo[] properties = ConfirmDialogFragment.DELEGATED_PROPERTIES;
                dialog.dismiss();
                break;
            }
            case 1: {
                final PropertyInfo[] properties = ConfirmDialogFragment.DELEGATED_PROPERTIES;
                dialog.dismiss();
                break;
            }
            // The dialog is dismissed before navigating. The target is read with
            // DELEGATED_PROPERTIES[3], so that array must keep the target property at index 3.
            default: {
                final PropertyInfo[] properties = ConfirmDialogFragment.DELEGATED_PROPERTIES;
                dialog.dismiss();
                ((NavigationHost) dialog.host.getValue()).getNavigator().navigateTo((Target) dialog.target.read(dialog, ConfirmDialogFragment.DELEGATED_PROPERTIES[3]));
                break;
            }
        }
    }
}
