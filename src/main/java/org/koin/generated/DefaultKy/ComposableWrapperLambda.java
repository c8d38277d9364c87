/*
 * Holds every argument of a LoadingStatusContent.StatusScreen call so that the call can be
 * replayed. invoke takes the composer from its first argument and ignores the second, because the
 * flags it passes on come from the captured fields.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda that forwards all captured parameters to
 * {@link LoadingStatusContent#StatusScreen} on recomposition.
 */
public final class ComposableWrapperLambda extends Lambda implements Function2 {
    public final SessionOwner state;
    public final Function2 content;
    public final Modifier modifier;
    public final long color;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final Function0 onClick;
    public final int flags;
    public final int extraFlags;

    public ComposableWrapperLambda(SessionOwner sessionOwner, Function2 function2, Modifier composeModifier, long j, long j2, long j3, long j4, Function0 function0, int i, int i2) {
        // The arity of 2 matches invoke's two arguments, the composer and the changed value.
        super(2);
        this.state = sessionOwner;
        this.content = function2;
        this.modifier = composeModifier;
        this.color = j;
        this.contentColor = j2;
        this.borderColor = j3;
        this.disabledColor = j4;
        this.onClick = function0;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // Bit 0 is ORed into the stored flags before updateChangedFlags processes them, while
        // extraFlags is passed through unchanged. The composer is the only argument that is not
        // captured.
        LoadingStatusContent.StatusScreen(this.state, this.content, this.modifier, this.color, this.contentColor, this.borderColor, this.disabledColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
