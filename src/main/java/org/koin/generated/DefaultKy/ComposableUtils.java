/*
 * Renders BottomBar inside a restartable group. The caller's flags and the composer's own change
 * checks are folded into a dirty mask, and the body is skipped when that mask shows nothing new.
 * Otherwise the default modifier and color are resolved between startDefaults and endDefaults, and
 * BottomBar is called with BottomBarContent. The group's restart scope then gets a lambda
 * capturing the same inputs so the call can run again.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.ColorUtils;
import androidx.compose.ui.Modifier;
import unnamed.RestartScope;

/**
 * Composable function that renders {@link BottomBar}.
 *
 * <p>Bit 0 of {@code defaults} selects the default modifier and bit 1 the
 * default color; the {@code changed} bitmask drives recomposition skipping.
 */
public abstract class ComposableUtils {
    public static final void RenderContent(int changed, int defaults, long color, Composer composer, Modifier modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1827022555);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            actualModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            int colorDirty;
            // Color is compared only when bit 1 of defaults is clear; a defaulted color always
            // adds 16, the same bits as an unchanged one.
            if ((defaults & 2) == 0 && composerImpl.changed(color)) {
                colorDirty = 32;
            } else {
                colorDirty = 16;
            }
            dirty |= colorDirty;
        }
        // Example: defaults 0, changed 0, and both inputs equal to last time give dirty 2 | 16 =
        // 18, and 18 & 0x5b is 18, so a skipping composer jumps to the group end.
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    color = ThemeColors.resolve(ColorUtils.DEFAULT, composerImpl);
                    // The theme color replaces the caller's value, so the caller's color bits are
                    // dropped from dirty before BottomBar receives it.
                    dirty &= ~0x70;
                }
            }
            composerImpl.endDefaults();
            BottomBar.BottomBar(actualModifier, color, 0.0F, 0.0F, null, null, null, null, BottomBarContent.INSTANCE, composerImpl,
                    dirty & 0xe | 0x6000000 | dirty & 0x70, 252);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateBlock = new RenderContentRestartLambda(changed, defaults, color, actualModifier);
    }
}
