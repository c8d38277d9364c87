/*
 * Composable screen layout: draws an AppSurface over the theme background, tinted with the primary
 * color at half alpha, and places a ScaffoldBody with all the arguments inside it. The body is
 * skipped when nothing changed. A DefinitionInstaller attached to the restart scope redraws the
 * screen with the same arguments.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import unnamed.ColorUtils;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import unnamed.ItemKey;
import unnamed.LambdaFactory;
import androidx.compose.ui.Modifier;
import unnamed.ModifierState;
import unnamed.ModifierStateHelper;
import unnamed.ThemeColor;

public abstract class ScreenScaffold {
    public static final void ScreenScaffold(String title, String subtitle, String icon, Function0 onBack, String lottieAnimation, Function0 onConfirm, Function0 onCancel, Composer composer, int i) {
        int i2;
        Function0 function0;
        Function0 function02;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1468374571);
        // Each parameter owns a 3-bit group of i. When its group is 0, the composer is asked and
        // sets the high or low bit. For example, title uses mask 14 with 4 for changed and 2 for
        // unchanged, and subtitle uses mask 112 with 32 and 16.
        if ((i & 14) == 0) {
            i2 = (composerImpl.changed(title) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImpl.changed(subtitle) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= composerImpl.changed(icon) ? 256 : 128;
        }
        if ((i & 7168) == 0) {
            i2 |= composerImpl.changedInstance(onBack) ? 2048 : 1024;
        }
        if ((i & 57344) == 0) {
            i2 |= composerImpl.changed(lottieAnimation) ? 16384 : 8192;
        }
        if ((458752 & i) == 0) {
            i2 |= composerImpl.changedInstance(onConfirm) ? 131072 : 65536;
        }
        if ((3670016 & i) == 0) {
            i2 |= composerImpl.changedInstance(onCancel) ? 1048576 : 524288;
        }
        // If all seven groups report unchanged, i2 holds 2+16+128+1024+8192+65536+524288 = 599186
        // and the masked test matches. Because the mask is odd, bit 0 is included, so a call with
        // bit 0 set is never skipped.
        if ((i2 & 2995931) != 599186 || !composerImpl.getSkipping()) {
            ThemeColor primary = ColorUtils.primary;
            long background = ColorUtils.background;
            long overlay = ColorUtils.withAlpha(ThemeColors.resolve(primary, composerImpl), 0.5F);
            ModifierState state = ModifierStateHelper.rememberState(composerImpl);
            AppSurface.render(ModifierStateHelper.withState(Modifier.companion, state, true), background, 0.0f, true, overlay, LambdaFactory.composableLambda(composerImpl, 625143588, new ScaffoldBody(i2, subtitle, icon, lottieAnimation, title, onBack, onConfirm, onCancel)), composerImpl, 199728, 4);
            function0 = onBack;
            function02 = onConfirm;
        } else {
            composerImpl.skipToGroupEnd();
            function0 = onBack;
            function02 = onConfirm;
        }
        // A null scope means there is nothing to restart. Otherwise the installer keeps the
        // original i, not i2.
        ItemKey scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.d = new DefinitionInstaller(i, title, subtitle, icon, lottieAnimation, function0, function02, onCancel);
    }
}
