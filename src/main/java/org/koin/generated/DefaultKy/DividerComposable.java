/*
 * Draws a horizontal divider as a Compose function: an empty box that fills the available width,
 * takes its height from paddingHorizontal and is painted with color on a rectangle shape. Change
 * state for each parameter arrives in changed, and default markers arrive in changed1. After
 * drawing, the function registers a lambda that re-invokes it with the same arguments on
 * recomposition.
 */
package org.koin.generated.DefaultKy;

import unnamed.Backgrounds;
import unnamed.ColorFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.ColorUtils;
import unnamed.EmptyBox;
import unnamed.RectShape;
import unnamed.ItemKey;
import androidx.compose.ui.Modifier;
import unnamed.SizeModifiers;

public abstract class DividerComposable {
    public static final void drawDivider(float paddingHorizontal, int changed, int changed1, long color, Composer composer, Modifier modifier2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1158576737);
        // changed1 marks omitted parameters: value 1 for modifier2, 2 for color, 4 for
        // paddingHorizontal.
        int defaultModifier = changed1 & 1;
        // dirty packs a slot of bits per parameter: modifier2 under 0xe, color under 0x70,
        // paddingHorizontal under 0x380, each slot reporting unchanged or changed, e.g. 2 versus 4
        // for modifier2.
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(modifier2) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= (changed1 & 2) == 0 && composerImpl.changedLong(color) ? 32 : 16;
        }
        int defaultPadding = changed1 & 4;
        if (defaultPadding != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedFloat(paddingHorizontal) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the unchanged marker of each slot; the body is skipped only when
        // the masked flags equal exactly that and the composer allows skipping.
        if ((dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Bit 0 set with valid defaults means the previous argument values are kept and
            // defaults are not reapplied.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                if (defaultModifier != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((changed1 & 2) != 0) {
                    CompositionGuard.skipComposition(ColorUtils.defaultColor, "<this>", composerImpl, -1323081498);
                    color = ColorFactory.fromArgb(336070664);
                    composerImpl.endGroup(false);
                }
                if (defaultPadding != 0) {
                    paddingHorizontal = DimenTokens.defaultDividerPadding;
                }
            }
            composerImpl.endDefaults();
            // height is applied to the caller's modifier before fillMaxWidth, so paddingHorizontal
            // sets the divider's thickness.
            EmptyBox.show(composerImpl,
                    Backgrounds.background(SizeModifiers.height(modifier2, paddingHorizontal).then(SizeModifiers.fillMaxWidth), color,
                    RectShape.INSTANCE));
        }
        // A null scope means this call cannot be recomposed on its own. Otherwise the stored block
        // re-invokes the function with the values held at this point, after defaulting.
        ItemKey scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateBlock = new ComposeArgsLambda(paddingHorizontal, changed, changed1, color, modifier2);
    }
}
