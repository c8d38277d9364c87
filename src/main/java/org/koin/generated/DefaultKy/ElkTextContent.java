/*
 * Restart lambda for the ElkTextBlock composable: it captures the block's arguments and masks from
 * the original call and, when Compose invokes it with a Composer, calls ElkTextBlock again with
 * those same values.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ElkTextContent extends Lambda implements Function2 {
    public final ActionHandler actionHandler;
    public final Modifier modifier;
    public final Function2 content;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ElkTextContent(ActionHandler actionHandler, Modifier composeModifier, Function2 function2, Function0 function0, int changed, int defaults) {
        super(2);
        this.actionHandler = actionHandler;
        this.modifier = composeModifier;
        this.content = function2;
        this.onClick = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is unboxed and ignored; the masks captured at construction are what
        // reach the call.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 forces bit 0 of the saved changed mask before updateChangedFlags; defaults
        // passes through as captured.
        ElkComposablesKt.ElkTextBlock(this.actionHandler, this.modifier, this.content, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
