/*
 * Composable that draws a full-width BottomBar in the given color and spacing. Both the modifier
 * and the color can be omitted through the defaults bits. It registers a restart block that
 * repeats the call with the same arguments.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.ItemKey;
import androidx.compose.ui.Modifier;
import unnamed.SizeModifiers;

public abstract class PlaceholderTextKt {
    public static final void drawLabel(int changed, int defaults, long color, Composer composer, Modifier modifier) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(674753974);
        int modifierMask = defaults & 1;
        int dirty;
        Modifier resolvedModifier;
        // Defaults bit 1 means the modifier was omitted, so its change bits are forced to 6 and
        // Modifier.Companion is used below.
        if (modifierMask != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 0xE) == 0) {
            resolvedModifier = modifier;
            dirty = changed | (($composer.changed(resolvedModifier) ? 4 : 2) );
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= ($composer.changed(color) ? 0x20 : 0x10);
        }
        // Example: an unchanged modifier (2) and an unchanged color (0x10) give dirty 0x12, so the
        // body is skipped if the composer allows it. A changed color gives 0x22, which masks to
        // 0x02 and forces a redraw.
        if ((dirty & 0x5B) == 0x12 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            resolvedModifier = modifierMask != 0 ? Modifier.Companion : resolvedModifier;
            float spacing = DimenTokens.spacing;
            BottomBar.BottomBar(resolvedModifier.then(SizeModifiers.fillMaxWidth), color, spacing, 0.0F, null, null, null, null, LoginLoggerConfig.loggerConfig, $composer, dirty & 0x70 | 0x6000180, 0xF8);
        }
        ItemKey scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives the caller's original changed and defaults words, not
            // dirty.
            scope.block = new ComposeParamsLambda(changed, defaults, color, resolvedModifier);
        }
    }
}
