/*
 * Two composable checks compute a boolean from the screen's pixel aspect ratio, the font scale and
 * the display density, and keep it in remembered state. Both read the context and density from
 * composition locals. They recompute only when either changes or nothing has been remembered yet.
 * Each opens and closes its own replace group. The second check adds a further trigger for very
 * narrow, tall screens.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.ContextLocals;
import unnamed.DensityLocals;
import unnamed.DensityScope;
import androidx.compose.runtime.MutableState;
public abstract class WindowSizeChecks {
    public static final boolean isWideScreenDense(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(1119807174);
        Context context = (Context) composerImpl.consume(ContextLocals.LocalContext);
        DensityScope density = (DensityScope) composerImpl.consume(DensityLocals.LocalDensity);
        // The bitwise | calls changed for both values, so the composer records each of them even
        // when the first already differs.
        boolean changed = composerImpl.changed(context) | composerImpl.changed(density);
        Object rememberedValue = composerImpl.rememberedValue();
        // Composer.Companion.getEmpty() marks a slot where nothing has been remembered yet, as on
        // first composition.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float fontScale = density.getFontScale();
            float densityValue = density.getDensity();
            // For example, 1080 by 2400 pixels gives 0.45, which is not wide.
            float aspectRatio = (float) displayMetrics.widthPixels / displayMetrics.heightPixels;
            // For example, 1600 by 1800 gives about 0.89, which is wide. With font scale 1.3 and
            // density 2.0 the result is false, but at font scale 2.0 and density 3.4 extreme makes
            // it true.
            boolean wide = aspectRatio >= 0.85f;
            // Both conditions must hold. Font scale 2.0 at density 3.5 counts, while font scale
            // 2.0 at density 3.0 does not.
            boolean extreme = fontScale >= 2.0f && densityValue >= 3.3f;
            // Enlarged font scale or density, unless on a wide screen that is not at extreme scaling
            rememberedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf((!wide || extreme) && (fontScale > 1.0f || densityValue > 3.5f), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(rememberedValue);
        }
        // With unchanged context and density, the boolean is read from the stored state and is not
        // recomputed.
        boolean booleanValue = ((Boolean) ((MutableState) rememberedValue).getValue()).booleanValue();
        composerImpl.endReplaceGroup(false);
        return booleanValue;
    }

    /**
     * Differs from isWideScreenDense only by the aspectRatio <= 0.44 term, which still needs the
     * non-wide-or-extreme condition. For example, 1080 by 2520 gives about 0.43, so font scale 1.0
     * at density 2.75 yields true here but false in the first check.
     */
    public static final boolean isWideScreenTall(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(2047370646);
        Context context = (Context) composerImpl.consume(ContextLocals.LocalContext);
        DensityScope density = (DensityScope) composerImpl.consume(DensityLocals.LocalDensity);
        boolean changed = composerImpl.changed(context) | composerImpl.changed(density);
        Object rememberedValue = composerImpl.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float fontScale = density.getFontScale();
            float densityValue = density.getDensity();
            float aspectRatio = (float) displayMetrics.widthPixels / displayMetrics.heightPixels;
            boolean wide = aspectRatio >= 0.85f;
            boolean extreme = fontScale >= 2.0f && densityValue >= 3.3f;
            // Same as above, additionally true for very tall screens
            rememberedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf((!wide || extreme)
                    && (fontScale > 1.0f || densityValue > 3.5f || aspectRatio <= 0.44f), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(rememberedValue);
        }
        boolean booleanValue = ((Boolean) ((MutableState) rememberedValue).getValue()).booleanValue();
        composerImpl.endReplaceGroup(false);
        return booleanValue;
    }
}
