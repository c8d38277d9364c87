/*
 * Composes a full-width BottomBar with a given or theme-derived color, DimenTokens.spacing and
 * PaddedBoxContent, following Compose's restartable-group protocol. It derives dirty flags from
 * the caller's changed and defaults masks and skips the body when nothing changed and skipping is
 * allowed. Default parameters are resolved between startDefaults and endDefaults. PaddedBoxRestart
 * is then registered so the group can be recomposed with the same arguments.
 */
package org.koin.generated.DefaultKy;

import unnamed.ColorUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.ItemKey;
import unnamed.SizeModifiers;

public abstract class LayoutSpacing {
    public static final void PaddedBox(int changed, int defaults, long color, Composer composer, Modifier modifier) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-1161118664);
        // Bit value 1 of defaults marks the modifier as omitted and bit value 2 marks the color as
        // omitted, as the branches below use them.
        int defaultModifier = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            // For example, an explicit color that differs from the last composition adds 32, while
            // an unchanged or defaulted color adds 16. Together with an unchanged modifier (2),
            // the sum 18 is what lets the skip test below pass.
            dirty |= ((defaults & 2) == 0 && startRestartGroup.changedValue(color)) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && startRestartGroup.canSkip()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            if ((changed & 1) == 0 || startRestartGroup.defaultsInvalid()) {
                currentModifier = defaultModifier != 0 ? Modifier.Companion : currentModifier;
                if ((defaults & 2) != 0) {
                    color = ColorsKt.themeColor(ColorUtils.instance, startRestartGroup);
                    // -113 is ~112, so this clears the color's slot in dirty after the color has
                    // been filled from the theme.
                    dirty &= -113;
                }
            } else {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
            }
            startRestartGroup.endDefaults();
            BottomBar.BottomBar(currentModifier.then(SizeModifiers.fillMaxWidth), color, DimenTokens.spacing, 0.0f, null, null, null, null, PaddedBoxContent.INSTANCE, startRestartGroup, (dirty & 112) | 100663680, 248);
        }
        ItemKey endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateBlock = new PaddedBoxRestart(changed, defaults, color, currentModifier);
    }
}
