/*
 * Compose recomposition lambda that re-invokes one of two render functions on a ComposableContent
 * with its four captured arguments. The changed flags captured at creation pass through
 * updateChangedFlags and get the low bit set before each call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ResultDispatcher
    implements Function2 {

    public final ComposableContent content;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public final Object arg4;

    public final int changed;

    public final int variant;

    public ResultDispatcher(ComposableContent state, Object arg1, Object arg2, Object arg3, Object arg4, int i, int flags) {

        variant = flags;
        content = state;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {

        int variant = this.variant;
        int changed = this.changed;
        // The variant selects which content function is recomposed.
        switch (variant) {

            case 0: {

                Composer composable = (Composer) composer;
                ((Integer) flags).getClass();
                // Example: with changed 0, this yields updateChangedFlags(0) | 1, so the render
                // call always receives an odd flags value.
                int i = RecomposeScopeImplKt.updateChangedFlags(changed) | 1;
                content.renderPrimary(arg1, arg2, arg3, arg4, composable, i);

            }
            return Unit.INSTANCE;

            default: {

                Composer composable = (Composer) composer;
                ((Integer) flags).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(changed) | 1;
                content.renderSecondary(arg1, arg2, arg3, arg4, composable, i);

            }
            return Unit.INSTANCE;
        }
    }
}
