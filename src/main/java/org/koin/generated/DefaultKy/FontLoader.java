/*
 * Builds single-weight font families from the font resource ids in the UI state store's current
 * snapshot. Two lazily created values, the application context and the store, are resolved on
 * first use and shared by both loaders. Each loader reads its id and loads that resource with the
 * context. It then wraps the resource with the matching FontWeight and returns a one-element
 * FontFamily, or null when the id is absent or loading throws.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import java.util.Arrays;
import java.util.Objects;

import sid.sdk.global.models.SIDFonts;

import unnamed.FontFamily;
import unnamed.FontFamilyImpl;
import unnamed.FontResource;
import unnamed.FontResources;
import kotlin.Result.Failure;
import unnamed.FontWeight;
import unnamed.DeferredValue;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;
import unnamed.NodeTraversals;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public abstract class FontLoader {
    public static final DeferredValue appContext;
    public static final DeferredValue fontStore;

    static {
        // SYNCHRONIZED mode makes each lazy value initialize at most once, even when the loaders
        // are first called from several threads.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        appContext = LazyFactory2.createLazy(mode, ResolveContextLambda.INSTANCE);
        fontStore = LazyFactory2.createLazy(mode, ResolveDependencyFactory.INSTANCE);
    }

    public static final FontFamily loadMediumFont() {
        // The cast expects the resolved dependency to be a UiStateStore. This read runs outside
        // the try, so a failure here propagates to the caller instead of being logged.
        SIDFonts fonts = ((UiStateStore) (AuthSession2) fontStore.getValue())
                .getSnapshot()
                .getSettings()
                .getFonts();
        Object fontResult;

        try {
            ResultCompanion companion = ResultValue.Companion;

            Number resId = fonts.getMediumResID();
            if (resId != null) {
                // Any Throwable from loading the resource lands in the catch below and takes the
                // logged failure path.
                FontResources.load(resId.intValue(), (Context) appContext.getValue());
            }

            Integer mediumResId = fonts.getMediumResID();
            if (mediumResId == null) {
                // A missing id returns null from inside the try, so no error is logged for a font
                // that is simply not configured.
                return null;
            }

            fontResult = NodeTraversals.createHolder(mediumResId, FontWeight.Medium);
        } catch (Throwable e) {
            ResultCompanion companion = ResultValue.Companion;
            fontResult = new Failure(e);
        }

        // A Failure maps to null. For example, an exception from FontResources.load ends here, and
        // the id is logged under the tag FontError.
        FontResource font = (FontResource) (fontResult instanceof Failure ? null : fontResult);
        if (font == null) {
            LoggerAuth.INSTANCE.error("FontError", "Шрифт id - " + fonts.getMediumResID() + ", загружен неуспешно");
            return null;
        }
        FontResource[] fontList = {font};
        return new FontFamilyImpl(Objects.requireNonNull(Arrays.asList(fontList)));
    }

    public static final FontFamily loadSemiBoldFont() {
        SIDFonts fonts = ((UiStateStore) (AuthSession2) fontStore.getValue())
                .getSnapshot()
                .getSettings()
                .getFonts();
        Object fontResult;

        try {
            ResultCompanion companion = ResultValue.Companion;

            Number resId = fonts.getSemiBoldResID();
            if (resId != null) {
                // Same flow as the medium loader; only the SemiBold id and weight differ.
                FontResources.load(resId.intValue(), (Context) appContext.getValue());
            }

            Integer semiBoldResId = fonts.getSemiBoldResID();
            if (semiBoldResId == null) {
                return null;
            }

            fontResult = NodeTraversals.createHolder(semiBoldResId, FontWeight.SemiBold);
        } catch (Throwable e) {
            ResultCompanion companion = ResultValue.Companion;
            fontResult = new Failure(e);
        }

        FontResource font = (FontResource) (fontResult instanceof Failure ? null : fontResult);
        if (font == null) {
            LoggerAuth.INSTANCE.error("FontError", "Шрифт id - " + fonts.getSemiBoldResID() + ", загружен неуспешно");
            return null;
        }
        FontResource[] fontList = {font};
        return new FontFamilyImpl(Objects.requireNonNull(Arrays.asList(fontList)));
    }
}
