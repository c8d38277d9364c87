/*
 * Composable that draws an icon spinning endlessly from 0 to 360 degrees, with an optional tint,
 * description, duration, easing and repeat mode. Each call first folds the caller's change flags
 * and default mask into a dirty bit set. It then either skips the body, or resolves defaults,
 * builds an infinite float animation and draws the icon through a rotation lambda remembered per
 * animation state. Finally it registers a restart lambda holding the resolved arguments, so the
 * composer can rerun just this call.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;

import sid.sdk.auth.R;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerImpl;
import unnamed.ComposerEmpty;
import unnamed.DrawModifiers;
import unnamed.FloatAnimationState2;
import unnamed.ImageKt;
import unnamed.InfiniteRepeatableSpec;
import unnamed.Painter;
import unnamed.RepeatMode;
import unnamed.RepeatableSpec;
import unnamed.ResourceAdapters;
import unnamed.ResourceDecoders;
import unnamed.RestartScope;
import unnamed.SpinnerDrawScope;
import unnamed.Transitions;
import unnamed.ColorUtils;
import unnamed.Easing;
import unnamed.Easings;
import androidx.compose.runtime.Composer;
import unnamed.SizeModifiers;

public abstract class RotateSpinner {

    public static final void rotateSpinner(Modifier modifier, long color, String contentDescription, Painter icon, int durationMillis, Easing easing, RepeatMode repeatMode, Composer $composer, int $changed, int $default) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        // This restart group is paired with endRestartGroup at the end; every path, the skip path
        // included, must reach it.
        composerImpl.startRestartGroup(-74994824);
        // Bits of dirty record which arguments changed since the last composition.
        int defaultModifier = $default & 1;
        Modifier currentModifier;
        int dirty;
        // Each parameter owns a three-bit slot in dirty: modifier at 0xe, color at 0x70, and so on
        // up to repeat mode at 0x380000. A defaulted modifier sets 6 in its slot without asking
        // the composer, because the default is substituted later.
        if (defaultModifier != 0) {
            dirty = $changed | 6;
            currentModifier = modifier;
        } else if (($changed & 0xe) == 0) {
            currentModifier = modifier;
            // Compared by instance: a new Modifier object puts 4 in the slot, and the same object
            // puts 2.
            dirty = (composerImpl.changedInstance(modifier) ? 4 : 2) | $changed;
        } else {
            currentModifier = modifier;
            dirty = $changed;
        }
        // Color uses the 0x70 slot. A changed value adds 32, which is 4 shifted left by 3; an
        // unchanged or defaulted value adds 16.
        if (($changed & 0x70) == 0) {
            int colorBits;
            if (($default & 2) == 0 && composerImpl.changed(color)) {
                colorBits = 32;
            } else {
                colorBits = 16;
            }
            dirty |= colorBits;
        }
        String currentDescription;
        if (($changed & 0x380) == 0) {
            int descriptionBits;
            if (($default & 4) == 0) {
                currentDescription = contentDescription;
                if (composerImpl.changedInstance(contentDescription)) {
                    descriptionBits = 256;
                } else {
                    descriptionBits = 128;
                }
            } else {
                currentDescription = contentDescription;
                descriptionBits = 128;
            }
            dirty |= descriptionBits;
        } else {
            currentDescription = contentDescription;
        }
        int defaultIcon = $default & 8;
        // The icon is never compared. When defaulted it adds 0x400, the value 2 in its 0x1c00
        // slot; when passed explicitly, its slot keeps whatever the caller's flags held.
        if (defaultIcon != 0) {
            dirty |= 0x400;
        }
        if ((0xe000 & $changed) == 0) {
            int durationBits;
            // Duration occupies the 0xe000 slot: a changed value adds 16384, and anything else
            // adds 8192.
            if (($default & 0x10) == 0 && composerImpl.changed(durationMillis)) {
                durationBits = 16384;
            } else {
                durationBits = 8192;
            }
            dirty |= durationBits;
        }
        Easing currentEasing;
        if ((0x70000 & $changed) == 0) {
            int easingBits;
            if (($default & 0x20) == 0) {
                currentEasing = easing;
                if (composerImpl.changedInstance(easing)) {
                    easingBits = 131072;
                } else {
                    easingBits = 65536;
                }
            } else {
                currentEasing = easing;
                easingBits = 65536;
            }
            dirty |= easingBits;
        } else {
            currentEasing = easing;
        }
        int defaultRepeatMode = $default & 0x40;
        RepeatMode currentRepeatMode;
        if (defaultRepeatMode != 0) {
            // A defaulted repeat mode sets 0x180000, the value 6 in its slot, like the defaulted
            // modifier.
            dirty |= 0x180000;
            currentRepeatMode = repeatMode;
        } else if ((0x380000 & $changed) == 0) {
            currentRepeatMode = repeatMode;
            dirty |= composerImpl.changedInstance(repeatMode) ? 1048576 : 524288;
        } else {
            currentRepeatMode = repeatMode;
        }
        Painter currentIcon;
        // Skipping happens only when three conditions hold: the icon is defaulted, the masked
        // dirty bits equal the fixed constant, and the composer allows skipping. The previous
        // output is then kept, and the passed icon is carried into the restart lambda.
        if (defaultIcon == 8 && (0x2db6db & dirty) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            currentIcon = icon;
        } else {
            composerImpl.startDefaults();
            // Bit 1 of $changed asks to reuse defaults computed on an earlier pass. Unless the
            // composer marks them invalid, the defaults group is skipped, and the slots of
            // defaulted arguments are cleared so they do not count as changes.
            if (($changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if (($default & 2) != 0) {
                    dirty &= ~0x70;
                }
                if (($default & 4) != 0) {
                    dirty &= ~0x380;
                }
                if (defaultIcon != 0) {
                    dirty &= ~0x1c00;
                }
                if (($default & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if (($default & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                currentIcon = icon;
            } else {
                // On a first pass, or when defaults are invalid, each argument whose $default bit
                // is set gets its default value, and most of them also clear their dirty slot.
                if (defaultModifier != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (($default & 2) != 0) {
                    color = ColorsKt.defaultColor(ColorUtils.Default);
                    dirty &= ~0x70;
                }
                if (($default & 4) != 0) {
                    currentDescription = ResourceAdapters.stringResource(R.string.sid_rotate_spinner_default_description, composerImpl);
                    dirty &= ~0x380;
                }
                if (defaultIcon != 0) {
                    currentIcon = ResourceDecoders.painterResource(R.drawable.ic_sid_spinner, composerImpl, 0);
                    dirty &= ~0x1c00;
                } else {
                    currentIcon = icon;
                }
                if (($default & 0x10) != 0) {
                    dirty &= ~0xe000;
                    // The default is 1000 milliseconds per full turn.
                    durationMillis = 1000;
                }
                if (($default & 0x20) != 0) {
                    currentEasing = Easings.Linear;
                    dirty &= ~0x70000;
                }
                if (defaultRepeatMode != 0) {
                    currentRepeatMode = RepeatMode.Restart;
                }
            }
            composerImpl.endDefaults();
            // The rotation float runs from 0 to 360 over durationMillis with the chosen easing,
            // repeating without end according to the repeat mode.
            FloatAnimationState2 rotation = Transitions.animateFloat(
                    Transitions.rememberInfiniteTransition("RotateSpinnerTransition", composerImpl),
                    0.0F,
                    360.0F,
                    new InfiniteRepeatableSpec(RepeatableSpec.repeatable(durationMillis, currentEasing, 2), currentRepeatMode, 0L),
                    ResourceAdapters.stringResource(R.string.sid_rotate_spinner_label_animation, composerImpl),
                    composerImpl,
                    4536);
            SpinnerDrawScope tint = new SpinnerDrawScope(color, 5);
            Modifier sizedModifier = SizeModifiers.size(currentModifier, DimenTokens.breakSpacing);
            // The draw lambda is rebuilt only when the animation state object changes or nothing
            // is remembered yet. Otherwise recompositions reuse one FloatValueSetter instead of
            // allocating a new one.
            boolean rotationChanged = composerImpl.changedInstance(rotation);
            Object remembered = composerImpl.rememberedValue();
            if (rotationChanged || remembered == ComposerEmpty.INSTANCE) {
                remembered = new FloatValueSetter(rotation);
                composerImpl.updateRememberedValue(remembered);
            }
            // Only the description slot is forwarded. For example, shifting dirty right by 3 moves
            // 0x380 to 0x70, where Image reads it, and the constant 8 is ORed in.
            ImageKt.Image(currentIcon, currentDescription, DrawModifiers.drawBehind(sizedModifier, (Function1) remembered), null, null, 0.0F, tint, composerImpl, dirty >> 3 & 0x70 | 8, 56);
        }
        RestartScope scope = composerImpl.endRestartGroup();
        // A null scope means nothing can restart this group, so no update lambda is registered.
        if (scope == null) {
            return;
        }
        // The lambda captures the resolved values, so a restart reuses defaults already
        // substituted, along with the original flags.
        scope.updateScope = new RotateSpinnerLambda(currentModifier, color, currentDescription, currentIcon, durationMillis, currentEasing, currentRepeatMode, $changed, $default);
    }
}
