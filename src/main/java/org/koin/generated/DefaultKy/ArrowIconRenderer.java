/*
 * Draws a right-arrow drawable in Compose when enabled is true, sized by size and passed through
 * arrowIcon before drawing. It follows the Compose compiler calling pattern. changed carries each
 * argument's change state in 3-bit slots, and flags marks the arguments left at their defaults.
 * Together they decide whether the whole body can be skipped. Defaults for modifier, color and
 * size are filled in inside a defaults group, and the finished restart scope receives a
 * ComposeContentInvoker holding the resolved arguments.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.auth.R;

import androidx.compose.ui.graphics.ColorKt;
import unnamed.fad;
import unnamed.hl9;
import unnamed.il9;
import androidx.compose.runtime.Composer;
import unnamed.m81;
import androidx.compose.runtime.ComposerImpl;
import unnamed.nw5;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;
import unnamed.z29;
import androidx.compose.ui.Modifier;
import unnamed.SizeModifiers;
public abstract class ArrowIconRenderer {
    public static final void renderArrowIcon(hl9 arrowIcon, boolean enabled, Modifier modifier, long color, float size, Composer composer, int changed, int flags) {
        // Throws NullPointerException when arrowIcon is null, before any group is started.
        arrowIcon.getClass();
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(-1404531705);
        // Slot for arrowIcon (mask 0xE): a set top bit in flags marks it 6; otherwise an unset
        // slot is filled with 4 if the composer reports it changed, or 2 if not.
        int flagsUpdated = (flags & 0x80000000) != 0 ? changed | 6 : ((changed & 0xE) == 0 ? changed | (composerImpl.changed(arrowIcon) ? 4 : 2) : changed);
        if ((flags & 1) != 0) {
            flagsUpdated |= 48;
        } else if ((changed & 0x70) == 0) {
            flagsUpdated |= composerImpl.changed(enabled) ? 32 : 16;
        }
        int flagsUpdatedSecond = flags & 2;
        Modifier currentModifier = modifier;
        if (flagsUpdatedSecond != 0) {
            flagsUpdated |= 0x180;
        } else if ((changed & 0x380) == 0) {
            flagsUpdated |= composerImpl.changed(modifier) ? 0x100 : 0x80;
        }

        if ((changed & 0x1C00) == 0) {
            // A defaulted color (flags bit 4) always reports 0x400, unchanged, because the value
            // passed in is replaced below.
            flagsUpdated |= (flags & 4) == 0 && composerImpl.changed(color) ? 0x800 : 0x400;
        }
        int flagsUpdatedThird = flags & 8;
        if (flagsUpdatedThird != 0) {
            flagsUpdated |= 0x6000;
        } else if ((changed & 0xE000) == 0) {
            flagsUpdated |= composerImpl.changed(size) ? 0x4000 : 0x2000;
        }
        // 0x2492 is 2 | 0x10 | 0x80 | 0x400 | 0x2000, the unchanged code in each of the five
        // slots. So the body is skipped only when every argument reports unchanged and the
        // composer is skipping.
        if ((flagsUpdated & 0xB6DB) == 0x2492 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }else {
            composerImpl.startDefaults();
            // Defaults are computed when bit 0 of changed is clear or the composer says defaults
            // are invalid; otherwise the defaults group is skipped and the passed values stand.
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                if (flagsUpdatedSecond != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((flags & 4) != 0) {
                    ComposeGroupHelper.skipComposition(Color.Companion, "<this>", composerImpl, 842171094);
                    // Chooses one of two fixed colors by DarkThemeHelper.isDarkComposable, inside
                    // the replace group opened by ComposeGroupHelper.skipComposition and closed
                    // right after.
                    color = ColorKt.Color(((boolean)DarkThemeHelper.isDarkComposable(composerImpl)) ? 4287269772L : 4285166195L);
                    composerImpl.endReplaceGroup();
                }
                if (flagsUpdatedThird != 0) {
                    size = StatusDimens.arrowIconSize;
                }
            } else {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // With enabled false nothing is drawn, but the restart scope below is still set.
            if (enabled) {
                Modifier modifierWithSize = SizeModifiers.size(currentModifier, size);
                Modifier animatedModifier = ((il9)arrowIcon).b(modifierWithSize);
                nw5.a(fad.c(R.drawable.ic_sid_arrow_right, composerImpl, 0), "", animatedModifier, null, null, 0.0F, new m81(color, 5), (ComposerImpl)composer, 0x38, 0x38);
            }
        }
        z29 updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            // The invoker captures currentModifier, color and size after defaults were applied,
            // together with the original changed and flags.
            updateScope.d = new ComposeContentInvoker(arrowIcon, enabled, currentModifier, color, size, changed, flags);
        }
    }
}
