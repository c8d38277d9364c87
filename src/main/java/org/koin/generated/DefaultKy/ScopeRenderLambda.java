/*
 * Restart block for ElkRenderer.renderElkContent. It keeps every argument of one call so Compose
 * can run the call again on recomposition. invoke takes the Composer and ignores the second
 * argument. It then replays the call with the saved scope, delay, content, modifier, change
 * callback and flags, and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ScopeRenderLambda extends Lambda implements Function2 {
    public final ApplicationScope owner;
    public final long delayMillis;
    public final Function2 content;
    public final Modifier hostScope;
    public final Function1 onChange;
    public final int changedFlags;
    public final int defaultFlags;

    public ScopeRenderLambda(ApplicationScope scope, long delayMillis, Function2 content, Modifier modifier, Function1 onChange, int changedFlags, int defaultFlags) {
        super(2);
        this.owner = scope;
        this.delayMillis = delayMillis;
        this.content = content;
        this.hostScope = modifier;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // OR-ing in 1 sets the lowest changed bit, which Compose reads as a forced run.
        // updateChangedFlags then adjusts the flags for the restarted scope.
        ElkRenderer.renderElkContent(owner, delayMillis, content, hostScope, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
