/*
 * Draws a fixed-size rounded divider in Compose. SectionDivider sizes the given modifier by
 * DimenTokens width and height values, applies a rounded shape, paints the color as its background
 * and emits a Surface. It skips drawing when the composer reports neither argument as changed, and
 * it fills omitted arguments with defaults chosen by the bits of i2. Afterwards it registers an
 * update block that calls it again with the values it actually used.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.BackgroundModifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.ColorDefaults;
import unnamed.ColorSpace2;
import unnamed.ColorUtils;
import unnamed.ComposeDefaults;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.ItemKey;
import unnamed.ModifierDefaults;
import unnamed.ShapeDefaults;
import unnamed.StyledContainer;
import unnamed.SurfaceFactory;
import unnamed.SizeModifiers;

public abstract class ComposeDivider {
    /**
     * i carries the caller's change flags, and i2 marks which parameters were omitted: bit value 1
     * for the modifier and 2 for the color.
     */
    public static final void SectionDivider(final int i, int i2, long j, Composer composer, Modifier composeModifier) {
        int iConvert;
        final int i3;
        final long j2;
        final Modifier composeModifier2;
        ComposerImpl composerImplV = (ComposerImpl) composer;
        composerImplV.startRestartGroup(-1388132683);
        int i4 = i2 & 1;
        int i5 = i;
        if (i4 != 0) {
            i5 |= 6;
            iConvert = i5;
        } else if ((i & 14) == 0) {
            iConvert = (composerImplV.changed(composeModifier) ? 4 : 2) | i5;
        } else {
            iConvert = i5;
        }
        int i6 = i2 & 2;
        if ((i & 112) == 0) {
            // When bit 2 of i2 is set, the color counts as a default and composerImplV.changed(j) is not
            // called.
            i3 = ((i6 == 0 && composerImplV.changed(j)) ? 32 : 16) | iConvert;
        } else {
            i3 = iConvert;
        }
        // Worked case: with i = 0 and neither argument changed, i3 = 2 | 16 = 18, so the body is
        // skipped while the composer is skipping. A changed modifier gives 4 | 16 = 20, and 20 &
        // 91 = 16, so the divider is drawn.
        if ((i3 & 91) == 18 && composerImplV.getSkipping()) {
            composerImplV.skipToGroupEnd();
            composeModifier2 = composeModifier;
            j2 = j;
        } else {
            composerImplV.startDefaults();
            // Defaults are filled in only when the low bit of i is clear or the composer reports
            // its defaults invalid; otherwise the passed modifier and color are kept.
            if ((i & 1) == 0 || composerImplV.getDefaultsInvalid()) {
                if (i4 != 0) {
                    composeModifier = ModifierDefaults.companion;
                }
                if (i6 != 0) {
                    ColorSpace2 colorSpace2 = ColorUtils.companion;
                    j = ColorDefaults.defaultColor(687865856);
                }
            } else {
                composerImplV.skipToGroupEnd();
            }
            composerImplV.endDefaults();
            composeModifier2 = composeModifier;
            j2 = j;
            SurfaceFactory.Surface(composerImplV, BackgroundModifier.background(StyledContainer.withShape(SizeModifiers.height(SizeModifiers.width(composeModifier, DimenTokens.horizontalPadding), DimenTokens.verticalPadding), ShapeDefaults.shape(DimenTokens.cornerRadius)), j2, ComposeDefaults.defaultValue));
        }
        ItemKey itemKeyR = composerImplV.endRestartGroup();
        // A null scope means nothing can re-run this group, so no update block is attached.
        if (itemKeyR == null) {
            return;
        }
        itemKeyR.updateBlock = new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                ((Number) obj2).intValue();
                // Re-runs SectionDivider with the values actually used, after defaults, and the
                // same i2. Bit 1 is set in the flags before RecomposeScopeImplKt.updateChanged.
                ComposeDivider.SectionDivider(RecomposeScopeImplKt.updateChangedFlags(i | 1), i2, j2, (Composer) obj, composeModifier2);
                return Unit.INSTANCE;
            }
        };
    }
}
