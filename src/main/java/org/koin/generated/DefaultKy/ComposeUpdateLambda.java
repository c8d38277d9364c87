/*
 * Restart lambda for TextComponents2.Button that captures every argument of one call, so a
 * recompose scope can redraw the button later with identical inputs. invoke casts its first
 * argument to the Composer and ignores the second, using the captured flags and changedBits
 * instead.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;
import unnamed.hza;
import androidx.compose.runtime.Composer;
public final class ComposeUpdateLambda extends Lambda implements Function2 {
    public final hza textStyle;
    public final String label;
    public final Function1 onClick;
    public final int flags;
    public final long color;
    public final int changedBits;
    public final boolean enabled;
    public final Modifier modifier;

    public ComposeUpdateLambda(String label, Modifier modifier, hza textStyle, long color, boolean enabled, Function1 onClick, int flags, int changedBits) {
        // Arity 2 matches Function2, whose invoke takes the composer and a changed int.
        super(2);
        this.label = label;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on in the captured flags before they go to RecomposeScopeImplKt.c.
        TextComponents2.Button(this.label, this.modifier, this.textStyle, this.color, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedBits);
        return Unit.INSTANCE;
    }
}
