/*
 * Restart block for TabContentRenderer.render. It stores every argument of one render call so
 * Compose can run that call again on recomposition. invoke takes the Composer, ignores the second
 * argument, and replays the call with the saved tab, modifier, delay, state, content and flags. It
 * then returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import unnamed.CoroutineContext3;
import kotlin.jvm.internal.Lambda;

public final class RenderLambda2 extends Lambda implements Function2 {
    public final TabItem owner;
    public final Modifier hostScope;
    public final long delayMillis;
    public final CoroutineContext3 state;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public RenderLambda2(TabItem tabItem, Modifier modifier, long delayMillis, CoroutineContext3 state, Function2 content, int changedFlags, int defaultFlags) {
        super(2);
        this.owner = tabItem;
        this.hostScope = modifier;
        this.delayMillis = delayMillis;
        this.state = state;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the lowest changed bit, which Compose reads as a forced run.
        // updateChangedFlags then adjusts the flags for the restarted scope.
        TabContentRenderer.render(this.owner, this.hostScope, this.delayMillis, this.state, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
