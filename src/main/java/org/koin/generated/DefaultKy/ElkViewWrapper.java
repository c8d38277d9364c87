/*
 * Restart lambda for the ElkView renderer: it stores the scope, modifier, content, event callback
 * and both masks, and each time Compose calls it with a Composer it runs ElkRenderer.renderElkView
 * again with them.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ElkViewWrapper extends Lambda implements Function2 {
    public final ApplicationScope scope;
    public final Modifier modifier;
    public final Function2 content;
    public final Function1 onEvent;
    public final int changed;
    public final int defaults;

    public ElkViewWrapper(ApplicationScope applicationScope, Modifier composeModifier, Function2 function2, Function1 function1, int changed, int defaults) {
        super(2);
        this.scope = applicationScope;
        this.modifier = composeModifier;
        this.content = function2;
        this.onEvent = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument is used; the boxed int is unboxed and dropped, because the
        // captured changed value is what is passed on.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on in the saved mask before updateChangedFlags.
        ElkRenderer.renderElkView(this.scope, this.modifier, this.content, this.onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
