/*
 * Shows a shimmering placeholder: an empty box sized by DimenTokens.targetClass, shaped with a
 * rounded-corner shape built from DimenTokens.shimmerColor, and passed through shimmerEffect. It
 * skips when its only parameter is unchanged, and it registers an IntArgInvoker to re-run itself
 * on recomposition.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.ui.utils.extensions.ModifierExtensionsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.CornerShapes;
import unnamed.EmptyBox;
import unnamed.ItemKey;
import androidx.compose.ui.Modifier;
import unnamed.StyledContainer;
import unnamed.SizeModifiers;

public abstract class ShimmerPlaceholder {
    public static final void showShimmer(Modifier modifier2, Composer composer, int changed, int changed1) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-286160852);
        int defaultModifier = changed1 & 1;
        // For a defaulted modifier the flags become changed | 6; with changed 0 this gives 6, and
        // masking with 0xb leaves 2. The value 2 together with a skipping composer lets the body
        // be skipped.
        if (((defaultModifier != 0 ? changed | 6 : (changed & 0xe) == 0 ? (composerImpl.changed(modifier2) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                // Modifier.Companion is the empty modifier, so only the size, shape and shimmer
                // are applied.
                modifier2 = Modifier.Companion;
            }
            EmptyBox.show(composerImpl,
                    ModifierExtensionsKt.shimmerEffect(StyledContainer.withShape(SizeModifiers.size(modifier2,
                    DimenTokens.targetClass), CornerShapes.rounded(DimenTokens.shimmerColor))));
        }
        ItemKey scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateBlock = new IntArgInvoker(modifier2, changed, changed1);
    }
}
