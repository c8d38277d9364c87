/*
 * Stores the arguments of an ElkComposablesKt.ElkTextBlock call and replays that call when invoked
 * with a ComposeContext and an integer, then returns Unit. The integer argument is unboxed but not
 * used; the stored flags and changed values are passed instead.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.ComposeContext;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ContentUpdateAction extends Lambda implements Function2 {

    public final ActionHandler scope;
    public final Modifier owner;
    public final Function2 content;
    public final Function0 onDispose;
    public final int flags;
    public final int changed;

    public ContentUpdateAction(ActionHandler actionHandler, Modifier actionComposeModifier, Function2 function2, Function0 function0, int i, int i2) {
        super(2);
        this.scope = actionHandler;
        this.owner = actionComposeModifier;
        this.content = function2;
        this.onDispose = function0;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Number) obj2).intValue();
        // Example: stored flags 6 becomes 6 | 1 = 7 before updateChangedFlags, while changed is
        // forwarded as it was stored.
        ActionHandler actionHandler = this.scope;
        // The low bit is always set on the captured flags before RecomposeScopeImplKt.update.
        ElkComposablesKt.ElkTextBlock(actionHandler, this.owner, this.content, this.onDispose, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
