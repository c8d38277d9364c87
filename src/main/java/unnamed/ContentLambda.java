/*
 * A two-argument Compose function object that captures a modifier, a composable and two bit sets,
 * and on each call runs ContentComposables.content with them and the given composer, returning
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda extends Lambda implements Function2 {
    public final Modifier content;
    public final Function2 composable;
    public final int changedBits;
    public final int defaultBits;

    public ContentLambda(
            Modifier content,
            Function2 composable,
            int changedBits,
            int defaultBits
    ) {
        super(2);
        this.content = content;
        this.composable = composable;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Sets the lowest bit of the captured changed flags before updateChangedFlags, and passes
        // the result as the changed argument; the second invocation argument is not read.
        int force = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ContentComposables.content(this.content, this.composable, composer, force, this.defaultBits);
        return Unit.INSTANCE;
    }
}
