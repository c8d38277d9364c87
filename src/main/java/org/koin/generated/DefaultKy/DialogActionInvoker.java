package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.ComposeModifier;
import unnamed.DialogState;
import unnamed.LambdaBase;

/**
 * Re-invokes Dialog with the captured title, state and callbacks. The stored flags get their low
 * bit set, and extraFlags is passed as is.
 */
public final class DialogActionInvoker extends LambdaBase implements Function2 {

    public final String title;
    public final ComposeModifier modifier;
    public final DialogState state;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int flags;
    public final int extraFlags;

    public DialogActionInvoker(String title, ComposeModifier modifier, DialogState state,
                               Function0 onConfirm, Function0 onDismiss, int flags, int extraFlags) {
        super(2);
        this.title = title;
        this.modifier = modifier;
        this.state = state;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call draws with the composer passed in.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        DialogKt.Dialog(title, modifier, state, onConfirm, onDismiss, composer, ChangedFlags.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
