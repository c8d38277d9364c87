/*
 * Draws a bold text chip that fills the width, wraps its height and takes its padding from
 * DimenTokens, with an alignment code that defaults to 1. Compose change bits decide whether the
 * call can be skipped, and a restart block repeats it with the same arguments.
 */
package org.koin.generated.DefaultKy;

import unnamed.ChipKt;
import unnamed.ColorKt;
import unnamed.ColorUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.FontWeight;
import unnamed.ItemKey;
import unnamed.PaddingKt;
import unnamed.TextAlign;
import unnamed.SizeModifiers;

public abstract class TextComponents {
    /**
     * i is the alignment code, i2 the changed mask and i3 the defaults mask, where bit value 1
     * marks the modifier, 2 the text and 4 the alignment.
     */
    public static final void renderText(int i, int i2, int i3, Composer composer, Modifier composeModifier, String str) {
        int i4;
        Modifier modifier;
        str.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-479657106);
        int i6 = i3 & 1;
        if (i6 != 0) {
            i4 = i2 | 6;
            modifier = composeModifier;
        } else if ((i2 & 14) == 0) {
            modifier = composeModifier;
            i4 = (composerImpl.changed(composeModifier) ? 4 : 2) | i2;
        } else {
            modifier = composeModifier;
            i4 = i2;
        }
        if ((i3 & 2) != 0) {
            i4 |= 48;
        } else if ((i2 & 112) == 0) {
            i4 |= composerImpl.changed(str) ? 32 : 16;
        }
        if ((i2 & 896) == 0) {
            i4 |= ((i3 & 4) == 0 && composerImpl.changed(i)) ? 256 : 128;
        }
        // Mask 731 covers the force bit and the slots for modifier, text and alignment, and 146
        // means all three are the same. For example, i2 = 0, i3 = 0 and unchanged arguments give
        // i4 = 2 | 16 | 128 = 146.
        if ((i4 & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // With bit 0 set and defaults still valid, the earlier default values stand, but the
            // alignment slot is still cleared with ~896 when alignment was defaulted.
            if ((i2 & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((i3 & 4) != 0) {
                    i4 &= -897;
                }
            } else {
                if (i6 != 0) {
                    modifier = Modifier.Companion;
                }
                if ((i3 & 4) != 0) {
                    i4 &= -897;
                    i = 1;
                }
            }
            composerImpl.endDefaults();
            Modifier j = SizeModifiers.wrapContentHeight(modifier.then(SizeModifiers.fillMaxWidth));
            float f = DimenTokens.horizontalPadding;
            Modifier padded = PaddingKt.padding(j, f, DimenTokens.topPadding, f, DimenTokens.bottomPadding);
            FontWeight fontWeight = FontWeight.Bold;
            long textSize = DimenTokens.textSize;
            ComposeGroups.begin(ColorUtils.colors, "<this>", composerImpl, 116281974);
            // A fixed color built from a constant, read inside its own group.
            long color = ColorKt.Color(4278716424L);
            composerImpl.end(false);
            // The shifts move the text slot into Chip's first slot and move the alignment bits 7–9
            // into bits 28–30 of Chip's changed mask.
            ChipKt.Chip(str, padded, color, textSize, fontWeight, 0L, new TextAlign(i), 0L, 0, false, 0, 0, null, null, composerImpl, ((i4 >> 3) & 14) | 199680 | ((i4 << 21) & 1879048192), 0, 130512);
        }
        ItemKey endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new ComposeContentLambda(i, i2, i3, modifier, str);
    }
}
