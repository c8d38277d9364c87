/*
 * Restart lambda that calls the Dialog composable again with the title, modifier, state and
 * callbacks captured at construction. Compose passes it a Composer and an int. The int is ignored;
 * the stored flags are used instead, with the lowest bit set and then run through
 * updateChangedFlags.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import unnamed.DialogState;
import kotlin.jvm.internal.Lambda;

public final class DialogActionInvoker extends Lambda implements Function2 {

    public final String title;
    public final Modifier modifier;
    public final DialogState state;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * Changed-flags bitmask from the first call; on each replay its lowest bit is set before
     * updateChangedFlags adjusts it.
     */
    public final int flags;
    /**
     * Passed through unchanged, unlike flags.
     */
    public final int extraFlags;

    public DialogActionInvoker(String title, Modifier modifier, DialogState state,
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
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        DialogKt.Dialog(title, modifier, state, onConfirm, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
