/*
 * Stores the arguments of an ElkComposables2.ElkItemList call: an ElkRootData container, a
 * modifier, four long values, a content lambda and the change flags. invoke casts its first
 * argument to Composer and passes every stored value through unchanged except the flags. The flags
 * get bit 0 set and are then run through updateChangedFlags, which lets the same ElkItemList call
 * be replayed with a supplied composer.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentLambda10 extends Lambda implements Function2 {
    public final ElkRootData container;
    public final Modifier modifier;
    public final long startTime;
    public final long endTime;
    public final long delayMillis;
    public final long timeoutMillis;
    public final Function2 content;
    public final int flags;

    public ContentLambda10(ElkRootData container, Modifier modifier, long startTime, long endTime, long delayMillis, long timeoutMillis, Function2 content, int flags) {
        super(2);
        this.container = container;
        this.modifier = modifier;
        this.startTime = startTime;
        this.endTime = endTime;
        this.delayMillis = delayMillis;
        this.timeoutMillis = timeoutMillis;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The composer goes in after content and before the adjusted flags, which is not the
        // constructor's order.
        ElkComposables2.ElkItemList(this.container, this.modifier, this.startTime, this.endTime, this.delayMillis, this.timeoutMillis, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
