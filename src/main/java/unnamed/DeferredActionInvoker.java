/*
 * Captures the arguments of DeferredActionContent.render and repeats that call whenever it is
 * invoked with a composer and a change value, returning Unit. The captured flags become the change
 * mask for each re-run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeferredActionInvoker implements Function2 {
    public final Boolean canRetry;
    public final Object target;
    public final SheetStateHolder sheetState;
    public final Function1 onDismiss;
    public final int flags;

    public DeferredActionInvoker(Boolean bool, Object obj, SheetStateHolder x, Function1 sub, int i) {
        this.canRetry = bool;
        this.target = obj;
        this.sheetState = x;
        this.onDismiss = sub;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before the flags go through updateChangedFlags; for example, captured
        // flags of 4 become 5 before the update.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        DeferredActionContent.render(canRetry, target, sheetState, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
