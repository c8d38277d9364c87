/*
 * Holds the arguments for one AuthComposables.AuthContent call and replays it when invoked with a
 * Composer; the second invoke argument is cast and discarded, and Unit is returned.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class TextComponentLambda extends Lambda implements Function2 {
    public final ItemDataButtonBlock style;
    public final Modifier modifier;
    public final long color;
    public final Function2 innerContent;
    public final int changedFlags;
    public final int defaultFlags;

    public TextComponentLambda(ItemDataButtonBlock style, Modifier modifier, long j, Function2 function2, int i, int i2) {
        super(2);
        this.style = style;
        this.modifier = modifier;
        this.color = j;
        this.innerContent = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed mask gets bit 0 set before updateChangedFlags, while the defaults
        // mask is forwarded as captured, so the replay sees the same defaulted parameters.
        AuthComposables.AuthContent(style, modifier, color, innerContent, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
