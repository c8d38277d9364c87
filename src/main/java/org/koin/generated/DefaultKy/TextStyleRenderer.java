/*
 * Two-argument Compose callback that renders again through TextComponents2.render with the stored
 * text, Modifier and long value, taking the Composer from its first argument.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import unnamed.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
public final class TextStyleRenderer extends Lambda implements Function2 {
    public final String text;
    public final Modifier style;
    public final long durationMillis;
    public final int gravity;
    public final int  maxLines;

    public TextStyleRenderer(String s, Modifier modifier, long l, int i, int i1) {
        super(2);
        text = s;
        style = modifier;
        durationMillis = l;
        gravity = i;
        maxLines = i1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The stored gravity, ORed with 1 and passed through updateChangedFlags, and then
        // maxLines, are passed as the last two arguments.
        TextComponents2.render(text, style, durationMillis, composer, RecomposeScopeImplKt.updateChangedFlags(gravity | 1), maxLines);
        return Unit.INSTANCE;
    }
}
