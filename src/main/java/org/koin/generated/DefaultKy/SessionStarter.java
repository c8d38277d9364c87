/*
 * Compose restart callback: each time the runtime recomposes this scope, it calls
 * TextComponents2.display again with the text, modifier, color, callback and defaults mask
 * captured at construction.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.Callback;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SessionStarter extends Lambda implements Function2<Composer, Number, Unit> {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final Callback callback;
    public final int changed;
    public final int defaults;

    public SessionStarter(String text, Modifier modifier, long color, Callback callback, int changed, int defaults) {
        // Arity 2 covers the composer and the numeric argument.
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Number num) {
        num.intValue();
        // Sets the lowest bit of the captured changed flags before updateChangedFlags adjusts
        // them, and the result is passed as the display call's change flags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultsMask = this.defaults;
        TextComponents2.display(this.text, this.modifier, this.color, this.callback, composer, updatedFlags, defaultsMask);
        return Unit.INSTANCE;
    }
}
