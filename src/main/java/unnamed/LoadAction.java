/*
 * Replays a ChipText composable call with the arguments captured at construction. It is a
 * two-argument function that takes a composer and a changed-flags value and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LoadAction implements Function2 {

    public LoadAction(String text, Modifier style, long timeoutStart, long timeoutEnd, LocationSource colors, long startDelay, ShapeStyle shape, long interval, int width, boolean enabled, int height, int gravity, Function1 callback, TextStyle2 options, int flags, int extraFlags) {
        this.text = text;
        this.style = style;
        this.timeoutStart = timeoutStart;
        this.timeoutEnd = timeoutEnd;
        this.colors = colors;
        this.startDelay = startDelay;
        this.shape = shape;
        this.interval = interval;
        this.width = width;
        this.enabled = enabled;
        this.height = height;
        this.gravity = gravity;
        this.callback = callback;
        this.options = options;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * The changed argument is only cast to Integer and checked with getClass, so a null or
     * non-Integer value throws. Each call then passes the stored values, the supplied composer and
     * the two adjusted masks to ChipText, and nothing is kept between calls.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The first stored mask is OR-ed with 1 before updateChangedFlags, so flags 6 becomes 7.
        // extraFlags goes through updateChangedFlags without that bit.
        ChipTextKt.ChipText(
                this.text,
                this.style,
                this.timeoutStart,
                this.timeoutEnd,
                this.colors,
                this.startDelay,
                this.shape,
                this.interval,
                this.width,
                this.enabled,
                this.height,
                this.gravity,
                this.callback,
                this.options,
                (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.extraFlags));
        return Unit.INSTANCE;
    }

    /**
     * These are the captured arguments, kept final and handed back to ChipText in the same order
     * on every invocation.
     */
    public final String text;
    public final Modifier style;
    public final long timeoutStart;
    public final long timeoutEnd;
    public final LocationSource colors;
    public final long startDelay;
    public final ShapeStyle shape;
    public final long interval;
    public final int width;
    public final boolean enabled;
    public final int height;
    public final int gravity;
    public final Function1 callback;
    public final TextStyle2 options;
    public final int flags;
    public final int extraFlags;
}
