/*
 * Captures the text, modifier, colors, duration, checked state and change callback for one
 * TextComponents2.drawText call, and makes that call each time Compose invokes it with a Composer.
 * The stored flags, not the invoke argument, decide the flag values passed on.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.ColorScheme;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ParameterizedComposable extends Lambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final ColorScheme colors;
    public final long durationMillis;
    public final boolean checked;
    public final Function1 onChange;
    /**
     * 1 is OR-ed into flags before updateChangedFlags runs. For example, 4 becomes 5. changedFlags
     * is forwarded unchanged as the last argument.
     */
    public final int flags;
    public final int changedFlags;

    public ParameterizedComposable(String text, Modifier modifier, ColorScheme colors, long duration,
                                   boolean checked, Function1 onChange, int flags, int changedFlags) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.colors = colors;
        this.durationMillis = duration;
        this.checked = checked;
        this.onChange = onChange;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object updateChangedFlags) {
        Composer composerInstance = (Composer) composer;
        ((Number) updateChangedFlags).intValue();
        // The argument order must match drawText's parameters, with the composer just before the
        // two flag ints.
        TextComponents2.drawText(
                text,
                modifier,
                colors,
                durationMillis,
                checked,
                onChange,
                composerInstance,
                RecomposeScopeImplKt.updateChangedFlags(1 | flags),
                changedFlags
        );
        return Unit.INSTANCE;
    }
}
