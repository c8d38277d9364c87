/*
 * Captures every argument of one TextComponents2.render call so it can be repeated later. invoke
 * takes the Composer, casts and discards the second int argument, and calls render again with the
 * stored text, modifier, alignment, color, enabled flag and change callback, returning Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.TextAlign;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentRenderer2 extends Lambda implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final long color;
    public final int changedFlags;
    public final Function1 onChange;
    public final String text;
    public final Modifier modifier;
    public final TextAlign textAlign;

    public ContentRenderer2(String str, Modifier composeModifier, TextAlign textAlign, long j, boolean z, Function1 function1, int i, int i2) {
        super(2);
        this.text = str;
        this.modifier = composeModifier;
        this.textAlign = textAlign;
        this.color = j;
        this.enabled = z;
        this.onChange = function1;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The captured changed mask gets its low bit set before updateChangedFlags, while the
        // defaults mask in flags is passed through as captured.
        TextComponents2.render(this.text, this.modifier, this.textAlign, this.color, this.enabled, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
