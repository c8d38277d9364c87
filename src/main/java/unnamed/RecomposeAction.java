/*
 * Restart lambda for a composable. When invoked with a Composer, it calls
 * DensityContent.onDensityChange again with the same captured arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeAction implements Function2
{
    public final TextValue viewModel;
    public final Modifier navigator;
    public final TextStyle2 callbacks;
    public final boolean enabled;
    public final int widthSpec;
    public final int heightSpec;
    public final Function1 onLeft;
    public final Function1 onRight;
    /**
     * Changed-flag bits from the original call. invoke ORs in bit 1 and passes the result through
     * updateChangedFlags before the call.
     */
    public final int changedFlags;

    public RecomposeAction(final TextValue viewModel, final Modifier navigator, final TextStyle2 callbacks, final boolean enabled, final int widthSpec, final int heightSpec, final Function1 onLeft, final Function1 onRight, final int changedFlags) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.widthSpec = widthSpec;
        this.heightSpec = heightSpec;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        DensityContent.onDensityChange(this.viewModel, this.navigator, this.callbacks, this.enabled, this.widthSpec, this.heightSpec, this.onLeft, this.onRight, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
        return Unit.INSTANCE;
    }
}
