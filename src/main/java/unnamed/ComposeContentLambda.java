/*
 * Composable content lambda with two behaviours chosen by the constructor used. Mode 0 provides
 * the view holder's local values around the content inside a replace group. Mode 1 hands the
 * content to the view holder's provideContent. Both take the Composer and changed-flags int that
 * Compose passes to a Function2 content lambda, and both return Unit.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContentLambda extends Lambda implements Function2 {

    public ComposeContentLambda(AndroidComposeView androidComposeView, ViewHolderInput vtd, Function2 function2) {
        super(2);
        this.mode = 0;
        this.view = androidComposeView;
        this.state = vtd;
        this.content = function2;
    }

    /**
     * The trailing int only distinguishes this overload and is not stored.
     */
    public ComposeContentLambda(ViewHolderInput vtd, AndroidComposeView androidComposeView, Function2 function2, int i) {
        super(2);
        this.mode = 1;
        this.state = vtd;
        this.view = androidComposeView;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        final Function2 content = this.content;
        final AndroidComposeView view = this.view;
        ViewHolderInput state = this.state;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) object1;
                final int intValue = ((Number) object2).intValue();
                // When the low two bits equal 2 the parameters are unchanged and skipping is
                // allowed. Example: flags 2 gives changed false, which lets shouldExecute skip;
                // flags 3 gives changed true.
                boolean changed = (intValue & 3) != 2;
                int n = intValue & 1;

                final ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed, n)) {
                    // The group key marks this block in the slot table; the start must stay paired
                    // with the endGroup below.
                    composerImpl.startReplaceGroup(866651995);
                    CompositionLocals.provide(view, state.localValues, content, composerImpl, 0);
                    composerImpl.endGroup(false);
                } else {
                    // Skipping leaves the previously composed content in place.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return invoke(state, view, content, (Composer) object1, ((Number) object2).intValue());
        }

    }

    private Unit invoke(ViewHolderInput state, AndroidComposeView view, Function2 content, Composer impl, int i) {
        // The incoming flags are not used; a fixed value of 1 is passed through
        // updateChangedFlags, and the result is passed to provideContent.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        state.provideContent(view, content, impl, changedFlags);
        return Unit.INSTANCE;
    }

    public final AndroidComposeView view;
    public final ViewHolderInput state;
    public final Function2 content;
    public final int mode;
}
