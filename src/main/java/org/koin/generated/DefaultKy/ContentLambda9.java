/*
 * Restart lambda that re-runs ItemsComposables.Content with the modifier, items, seed, header and
 * footer captured at creation, passing along the composer it is given.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentLambda9 extends Lambda implements Function2 {
    public final Modifier $content;
    public final int $$changed;
    public final Function1 $footer;
    public final Function2 $header;
    public final List $items;
    public final long $seed;

    public ContentLambda9(Modifier content, List items, long seed, Function2 header, Function1 footer, int changedFlags) {
        super(2);
        this.$content = content;
        this.$items = items;
        this.$seed = seed;
        this.$header = header;
        this.$footer = footer;
        this.$$changed = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The integer argument is ignored. Instead, the captured change flags get their lowest bit
        // set and go through updateChangedFlags before the call.
        ItemsComposables.Content(this.$content, this.$items, this.$seed, this.$header, this.$footer, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
