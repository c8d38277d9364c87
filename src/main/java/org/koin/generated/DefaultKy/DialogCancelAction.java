/*
 * Callback that cancels the dialog of the given SheetDialogFragment, if the fragment currently has
 * one.
 */
package org.koin.generated.DefaultKy;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DialogCancelAction extends Lambda implements Function0 {

    public final SheetDialogFragment fragment;

    public DialogCancelAction(SheetDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Dialog dialog = fragment.getDialog();
        // When getDialog returns null, the call does nothing and still returns Unit.
        if (dialog != null) {
            dialog.cancel();
        }
        return Unit.INSTANCE;
    }
}
