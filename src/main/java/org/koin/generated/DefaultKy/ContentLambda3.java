/*
 * Holds a content function and its changed flags so that ComposableBox.renderBox can be called
 * again with the Composer that Compose passes as the first argument when it restarts this group.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda3 extends Lambda implements Function2 {
    public final Function0 $content;
    public final int $flags;

    public ContentLambda3(Function0 function0, int i) {
        super(2);
        this.$content = function0;
        this.$flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Setting bit 0 of the stored flags before updateChangedFlags asks for a forced rerun with
        // the same content.
        ComposableBox.renderBox(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
