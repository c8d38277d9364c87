/*
 * Compose restart callback that reruns ElkComposables.renderElkSection with the captured state,
 * modifier, content slot and masks, then returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class ElkSectionLambda extends Lambda implements Function2 {
    public ElkSectionLambda(StateValue $state, Modifier $modifier, Function2 $content, int $$changed, int $$default) {
        super(2);
        state = $state;
        modifier = $modifier;
        content = $content;
        changedBits = $$changed;
        defaultBits = $$default;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the captured changedBits matter: OR-ing 1 turns 0 into 1 and leaves 3 as 3 before
        // updateChangedFlags; defaultBits passes through as captured.
        int $$changed$iv = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ElkComposables.renderElkSection(state, modifier, content, (Composer) composer, $$changed$iv, defaultBits);
        return Unit.INSTANCE;
    }

    public final StateValue state;
    public final Modifier modifier;
    /**
     * Content slot handed to renderElkSection untouched; this callback never invokes it itself.
     */
    public final Function2 content;
    public final int changedBits;
    public final int defaultBits;
}
