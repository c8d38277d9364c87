/*
 * Recompose callback that captures the arguments of one ClickComposables.render call and replays
 * that call with the Composer it receives. The composable is drawn again with the same inputs it
 * had.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ParamsInvoker extends Lambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final long color;
    public final String subtitle;
    public final boolean enabled;
    public final Click click;
    public final Function1 onChange;
    /**
     * changed and defaults are bitmasks from the captured call. They are passed back to render,
     * with changed adjusted as shown below.
     */
    public final int changed;
    public final int defaults;

    public ParamsInvoker(String title, Modifier modifier, long color, String subtitle, boolean enabled, Click click, Function1 onChange, int changed, int defaults) {
        super(2);
        this.title = title;
        this.modifier = modifier;
        this.color = color;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.click = click;
        this.onChange = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Sets the low bit of the stored changed flags before updateChangedFlags, e.g. 6 becomes
        // 7. In Compose, that bit forces this call to recompose.
        ClickComposables.render(this.title, this.modifier, this.color, this.subtitle, this.enabled, this.click, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
