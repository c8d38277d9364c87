/*
 * Composable entry that wraps ProviderContent in a restart group. It skips the body when its
 * modifier is unchanged and registers a lambda so the runtime can run it again.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.ui.Modifier;
import unnamed.ItemKey;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
public abstract class ComposableHostKt {
    public static final void Host(Modifier composeModifier, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(40734059);
        int dirty = changed;
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            // The modifier is compared only when the caller gave no bits for it: the result is 4
            // if it changed and 2 if it did not.
            dirty |= composerImpl.changed(composeModifier) ? 4 : 2;
        }
        // The body is skipped only when the masked bits equal 2 and the composer permits skipping.
        if ((dirty & 11) != 2 || !composerImpl.getSkipping()) {
            if ((defaults & 1) != 0) {
                composeModifier = Modifier.Companion;
            }
            ProviderContent.Content(composeModifier, 0L, CachedProviderHolderB.cache, composerImpl, (dirty & 14) | 384, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ItemKey scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new ComposableUpdateLambda(composeModifier, changed, defaults);
    }
}
