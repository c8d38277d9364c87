/*
 * Wraps one StyledTextBox.renderStyledText call so it can run again later as a two-argument
 * function that takes a Composer and an int. Each invoke passes the stored scale, mode, timeout
 * and modifier as they are.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ConfigUpdateLambda2 extends Lambda implements Function2 {
    public final Modifier dispatcher;
    public final long timeoutMillis;
    public final float scale;
    public final int flags;
    public final int mode;

    public ConfigUpdateLambda2(float f, int bits, int i, long j, Modifier modifier) {
        super(2);
        this.dispatcher = modifier;
        this.timeoutMillis = j;
        this.scale = f;
        this.flags = bits;
        this.mode = i;
    }

    @Override
    public final Object invoke(Object composer, Object bits) {
        Composer composer2 = (Composer) composer;
        ((Number) bits).intValue();
        // The flags come from the captured field, not from the second argument. For example, flags
        // 4 becomes 4 | 1 = 5, which goes through updateChangedFlags before the call.
        StyledTextBox.renderStyledText(this.scale, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mode, this.timeoutMillis, composer2, this.dispatcher);
        return Unit.INSTANCE;
    }
}
