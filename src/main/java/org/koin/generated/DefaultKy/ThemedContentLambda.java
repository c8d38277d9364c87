/*
 * Restart callback that replays a BottomBar call with the nine arguments and two flag words
 * captured at construction. Compose invokes it with a Composer and an int that is read but not
 * used.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.ComposableContent;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import unnamed.Dimension;
import kotlin.jvm.internal.Lambda;

public final class ThemedContentLambda extends Lambda implements Function2 {
    public final Modifier theme;
    public final long timestamp;
    public final float minWidth;
    public final float maxWidth;
    public final Dimension startPadding;
    public final Dimension endPadding;
    public final Dimension topPadding;
    public final Dimension bottomPadding;
    public final ComposableContent shape;
    public final int flags;
    public final int changeFlags;

    /**
     * Parameter order mirrors BottomBar's, so the positions here and in invoke have to stay
     * aligned with that signature.
     */
    public ThemedContentLambda(Modifier composeModifier, long j, float f, float f2, Dimension dimension, Dimension dimension2, Dimension dimension3, Dimension dimension4, ComposableContent composableContent, int i, int i2) {
        super(2);
        this.theme = composeModifier;
        this.timestamp = j;
        this.minWidth = f;
        this.maxWidth = f2;
        this.startPadding = dimension;
        this.endPadding = dimension2;
        this.topPadding = dimension3;
        this.bottomPadding = dimension4;
        this.shape = composableContent;
        this.flags = i;
        this.changeFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 1 in flags before updateChangedFlags forces the replayed call to run rather
        // than skip. changeFlags is passed unchanged as BottomBar's last int, after the composer.
        BottomBar.BottomBar(this.theme, this.timestamp, this.minWidth, this.maxWidth, this.startPadding, this.endPadding, this.topPadding, this.bottomPadding, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changeFlags);
        return Unit.INSTANCE;
    }
}
