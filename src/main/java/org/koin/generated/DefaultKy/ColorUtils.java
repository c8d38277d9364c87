/*
 * Turns color settings into Compose colors. toColorModel checks a hex string and pairs it with an
 * alpha. toComposeColor parses that model into a ComposeColor and falls back to UNSPECIFIED when
 * parsing fails. rememberColor keeps the result in the composition, so parsing runs again only
 * when the model changes.
 */
package org.koin.generated.DefaultKy;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import sid.sdk.ui.models.ELKColorModel;

import unnamed.ArgbConverter;
import unnamed.ComposeColor;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Result.Failure;
import androidx.compose.runtime.MutableState;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public abstract class ColorUtils {
    public static final ELKColorModel toColorModel(ColorModelSource colorModelSource) {
        colorModelSource.getClass();
        String hex = colorModelSource.getHex();
        // Only "#RRGGBB" (length 7) or "#AARRGGBB" (length 9) is kept. "#FFF" or "FF0000" becomes
        // null, so the method returns null instead of building a model with a bad hex.
        if (hex == null || !StringsKt.startsWith(hex, "#", false) || hex.length() != 7 && hex.length() != 9) {
            hex = null;
        }

        if (hex == null) {
            return null;
        } else {
            Float transparency = colorModelSource.getTransparency();
            // A missing transparency means fully opaque, 1.0.
            float alpha = transparency != null ? transparency.floatValue() : 1.0F;
            return new ELKColorModel(hex, alpha);
        }
    }

    /**
     * Returns null only for a null model. On any parse failure it calls function0, logs under
     * "ELKColorModel" and returns UNSPECIFIED.
     */
    public static final ComposeColor toComposeColor(ELKColorModel model, Function0 function0) {
        function0.getClass();
        Object result = null;
        if (model == null) {
            return null;
        }

        Object attempt;
        try {
            ResultCompanion companion = ResultValue.Companion;
            long argbLong = ArgbConverter.toComposeLong(Color.parseColor(model.getHex$SIDSDK_release()));
            // The model's alpha replaces the parsed one only when it is not 1.0 and the model
            // reports itself in range. Otherwise the hex keeps its own alpha, so "#80FF0000" with
            // transparency 1.0 stays half transparent.
            long adjusted = model.getTransparent$SIDSDK_release() != 1.0F && model.isInRange$SIDSDK_release() ? ComposeColor.withAlpha(argbLong, model.getTransparent$SIDSDK_release()) : argbLong;
            attempt = new ComposeColor(adjusted);
        } catch (Throwable e) {
            ResultCompanion companion = ResultValue.Companion;
            attempt = new Failure(e);
        }

        Throwable throwable = ResultValue.exceptionOrNull(attempt);
        if (throwable != null) {
            function0.invoke();
            LoggerAuth.INSTANCE.log("ELKColorModel", throwable.toString());
        }

        // A Failure becomes null here, and the null is then replaced by UNSPECIFIED.
        ComposeColor color = (ComposeColor) (!(attempt instanceof Failure) ? attempt : result);
        if (color == null) {
            long unspecified = ComposeColor.UNSPECIFIED;
            color = new ComposeColor(unspecified);
        }

        return color;
    }

    public static final long rememberColor(ELKColorModel model, Function0 function0, Composer composer) {
        function0.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1303983496);
        boolean changed = composerImpl.changed(model);
        Object remembered = composerImpl.rememberedValue();
        // The color is recomputed only on first composition or when the model differs from the
        // last one. Otherwise the stored state is reused.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            ComposeColor color;
            long value;
            if (model != null && (color = toComposeColor(model, function0)) != null) {
                value = color.value;
            } else {
                value = ComposeColor.UNSPECIFIED;
            }
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new ComposeColor(value), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered);
        }

        long value = ((ComposeColor) ((MutableState) remembered).getValue()).value;
        // Closes the group opened at the top. The start and end calls must stay paired on every
        // path.
        composerImpl.end(false);
        return value;
    }
}
