/*
 * Restartable composable call that keeps every argument of AuthRetryHelper.render. When Compose
 * invokes it with a Composer, it calls render again with the same owner, content, modifier, four
 * colors and action.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class AuthFlowLambda extends Lambda implements Function2 {
    public final SessionOwner owner;
    public final Function2 content;
    public final Modifier modifier;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final Function0 onAction;
    /**
     * Changed-flags mask from the first call. It is reused on each restart after its lowest bit is
     * set.
     */
    public final int changed;
    public final int defaults;

    public AuthFlowLambda(SessionOwner sessionOwner, Function2 function2, Modifier modifier, long j, long j2, long j3, long j4, Function0 function0, int i, int i2) {
        super(2);
        this.owner = sessionOwner;
        this.content = function2;
        this.modifier = modifier;
        this.firstColor = j;
        this.secondColor = j2;
        this.thirdColor = j3;
        this.fourthColor = j4;
        this.onAction = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second invoke argument is read and ignored. Compose's updateChangedFlags turns the
        // stored mask, with bit 0 forced on, into the flags for this call; defaults passes through
        // unchanged.
        AuthRetryHelper.render(this.owner, this.content, this.modifier, this.firstColor, this.secondColor, this.thirdColor, this.fourthColor, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
