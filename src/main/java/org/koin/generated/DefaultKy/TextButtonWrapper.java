/*
 * Draws a button with a text label in Compose, following the restart-group and changed-bit
 * conventions the runtime uses. render compares each parameter against the composer to build a
 * dirty mask. When nothing has changed and the composer is skipping, the body is skipped.
 * Otherwise defaults are filled in for parameters whose flags bit is set, a ColorState is derived
 * from the container color, and ButtonComposable draws the button with a TextComposable as its
 * content. On exit, a ComposableLambdaWrapper is registered so the group can be re-run with the
 * same arguments.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.ButtonComposable;
import unnamed.ColorState;
import unnamed.ColorStates;
import unnamed.ColorUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import unnamed.DimensionConverter;
import unnamed.ItemKey;
import unnamed.ModifierDefaults;
import unnamed.TextInputIconHelper;

public abstract class TextButtonWrapper {
    /**
     * Renders a button showing the given label; optional parameters not passed fall back to defaults.
     */
    public static final void render(Function0 onClick, Modifier modifier,
            long containerColor, float elevation, String label, long contentColor,
            Composer composer, int changed, int flagsParam) {
        // getClass() acts as a null check: a null onClick or label throws NullPointerException
        // before any group is opened.
        onClick.getClass();
        label.getClass();

        ComposerImpl c = (ComposerImpl) composer;
        c.startRestartGroup(-621410806);
        int dirty = changed;
        int flags = flagsParam;

        // Each parameter owns a 3-bit slot: the masks 14, 112, 896 and so on are 14 shifted left
        // by 3 per parameter. An empty slot gets 4 if the value changed and 2 if not, and a set
        // flags bit forces 6. For example, label is slot 4: mask 57344, changed 16384, same 8192.
        if ((flags & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= c.changedInstance(onClick) ? 4 : 2;
        }
        if ((flags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= c.changed(modifier) ? 32 : 16;
        }
        if ((flags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= c.changed(containerColor) ? 256 : 128;
        }
        if ((flags & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= c.changed(elevation) ? 2048 : 1024;
        }
        if ((flags & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= c.changed(label) ? 16384 : 8192;
        }
        if ((flags & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= c.changed(contentColor) ? 131072 : 65536;
        }

        Modifier resolvedModifier = modifier;
        long btnColor = containerColor;
        float btnElevation = elevation;
        long textColor = contentColor;

        // When this holds and c.getSkipping() is true, only c.skipToGroupEnd() runs and no defaults are applied.
        if ((dirty & 374491) == 74898 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // The flags bits pick defaults: with flags 6, the modifier and container color become
            // ModifierDefaults.a and ColorUtils.l. Label has no default, so bit 16 only affects
            // its dirty slot.
            resolvedModifier = (flags & 2) != 0 ? ModifierDefaults.a : modifier;
            btnColor = (flags & 4) != 0 ? ColorUtils.l : containerColor;
            btnElevation = (flags & 8) != 0 ? DimenTokens.y0 : elevation;
            textColor = (flags & 32) != 0 ? ColorUtils.m : contentColor;

            ColorState colors = ColorStates.a(btnColor, c);

            // Only the onClick and modifier slots of dirty are forwarded to ButtonComposable,
            // combined with a fixed constant.
            int buttonDirty = (dirty & 14) | 805306368 | (dirty & 112);
            ButtonComposable.a(onClick, resolvedModifier, false,
                    DimensionConverter.a(btnElevation), colors,
                    null, null, TextInputIconHelper.c(c, 2057752058, new TextComposable(label, textColor, dirty)), c, buttonDirty);
        }

        ItemKey endData = c.endRestartGroup();
        if (endData != null) {
            // The wrapper stores the values after defaults were applied, together with the
            // caller's original changed and flagsParam.
            endData.d = new ComposableLambdaWrapper(onClick, resolvedModifier,
                    btnColor, btnElevation, label, textColor, changed, flagsParam);
        }
    }
}
