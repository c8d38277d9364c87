/*
 * Stores every argument of ScreenContentKt.screenContent so that a Compose recompose scope can run
 * the call again with a fresh Composer. invoke takes the Composer from its first argument and
 * ignores the second. It then forwards all stored values together with recomputed change masks.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final Modifier state;
    public final TextValue navigator;
    public final Function1 onAction;
    public final boolean enabled;
    public final Map extras;
    public final TextStyle2 theme;
    public final int flags;
    public final int count;
    public final ScreenModifier modifier;
    public final Function1 onChange;
    public final int changedBits;
    public final int changedBitsExtra;

    /**
     * The arguments follow the parameter order of screenContent in invoke, and the last two,
     * changed and changed1, are the Compose change masks.
     */
    public ScreenContentLambda(Modifier state, TextValue navController, Function1 onAction, boolean z, Map errors, TextStyle2 title, int i, int i1, ScreenModifier modifier, Function1 onChange, int changed, int changed1) {
        super();
        this.state = state;
        this.navigator = navController;
        this.onAction = onAction;
        this.enabled = z;
        this.extras = errors;
        this.theme = title;
        this.flags = i;
        this.count = i1;
        this.modifier = modifier;
        this.onChange = onChange;
        this.changedBits = changed;
        this.changedBitsExtra = changed1;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // Only the first mask gets bit 1 set before updateChangedFlags; the second mask is
        // converted exactly as it was stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedBitsExtra);
        ScreenContentKt.screenContent(this.state, this.navigator, this.onAction, this.enabled, this.extras, this.theme, this.flags, this.count, this.modifier, this.onChange, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
