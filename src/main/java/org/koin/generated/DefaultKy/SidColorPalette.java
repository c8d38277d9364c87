/*
 * Turns optional colors from SIDPreferences into a color value for the current light or dark theme
 * inside a composition, one function per color role. Each function opens a replace group, asks the
 * composer whether the dark flag or the preferences changed, and rebuilds a remembered state
 * holding the light or dark variant when they changed or nothing is remembered yet. When the
 * chosen variant is absent, each function asks DefaultSidColors for the role's default instead.
 * The group is closed before the color is returned.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDColor;
import sid.sdk.global.models.SIDPreferences;

import unnamed.ColorConverter;
import unnamed.ColorUtils;
import androidx.compose.runtime.Composer;
import unnamed.ComposerRuntime;
import unnamed.StateHolder;

/**
 * Holds only static functions. They share one remember pattern and differ only in the
 * SIDPreferences getter, the group key and the DefaultSidColors fallback.
 */
public abstract class SidColorPalette {
    /**
     * Resolves the primary color, preferring the value from preferences and falling back to the
     * default primary color.
     */
    public static final long primaryColor(SIDPreferences preferences, Composer composer, int changed) {
        ComposerRuntime composerRuntime = (ComposerRuntime) composer;
        // Opens a group with a key that differs from the other three functions. The end(false)
        // below closes it, and this function has a single return path.
        composerRuntime.startReplaceGroup(-574513400);
        boolean isDarkMode = DarkThemeHelper.isDarkComposable(composerRuntime);
        // The non-short-circuit OR makes both changed calls run on every pass, so each one records
        // its current argument with the composer.
        boolean invalid = composerRuntime.changed(isDarkMode) | composerRuntime.changed(preferences);
        Object state = composerRuntime.rememberedValue();
        // The color is recomputed when the theme flag or the preferences changed, or when the
        // remembered slot still holds Composer.Companion.getEmpty().
        if (invalid || state == Composer.Companion.getEmpty()) {
            SIDColor primaryColor;
            Number light;
            ColorUtils lightColor;
            // A null preferences object, a null primary color or a missing light value each leave
            // lightColor null.
            if (preferences != null && (primaryColor = preferences.getPrimaryColor()) != null
                    && (light = primaryColor.getLight()) != null) {
                // Reads the light value as an int and converts it with ColorConverter.toColor into
                // the long that ColorUtils wraps.
                long colorValue = ColorConverter.toColor(light.intValue());
                lightColor = new ColorUtils(colorValue);
            } else {
                lightColor = null;
            }
            SIDColor darkPrimaryColor;
            Number dark;
            ColorUtils darkColor;
            // The dark variant is built in the same way, even though only one of the two variants
            // is kept below.
            if (preferences != null && (darkPrimaryColor = preferences.getPrimaryColor()) != null
                    && (dark = darkPrimaryColor.getDark()) != null) {
                long colorValue = ColorConverter.toColor(dark.intValue());
                darkColor = new ColorUtils(colorValue);
            } else {
                darkColor = null;
            }
            // Keeps only the variant matching isDarkMode. Under the structural equality policy,
            // writing an equal value is not treated as a change.
            state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(isDarkMode ? darkColor : lightColor, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            // Stores the state, so later recompositions with the same dark flag and preferences
            // reuse it without rebuilding the colors.
            composerRuntime.updateRememberedValue(state);
        }
        ColorUtils value = (ColorUtils) ((StateHolder) state).getValue();
        // Example: in dark mode, with a primary color that has only a light value, the state holds
        // null and DefaultSidColors.primary supplies the color. With a dark value present, its
        // converted long is returned.
        long color = value == null ? DefaultSidColors.primary(ColorUtils.defaultColor, composerRuntime) : value.value;
        // Closes the group opened at the start, balancing startReplaceGroup before the color is
        // returned.
        composerRuntime.end(false);
        return color;
    }

    /**
     * Follows the same steps as primaryColor, but reads getThemeColor and uses its own group key.
     */
    public static final long themeColor(SIDPreferences preferences, Composer composer, int changed) {
        ComposerRuntime composerRuntime = (ComposerRuntime) composer;
        composerRuntime.startReplaceGroup(25903503);
        boolean isDarkMode = DarkThemeHelper.isDarkComposable(composerRuntime);
        boolean invalid = composerRuntime.changed(isDarkMode) | composerRuntime.changed(preferences);
        Object state = composerRuntime.rememberedValue();
        if (invalid || state == Composer.Companion.getEmpty()) {
            SIDColor themeColor;
            Number light;
            ColorUtils lightColor;
            // Null preferences, a null theme color or a missing light value leave lightColor null.
            if (preferences != null && (themeColor = preferences.getThemeColor()) != null
                    && (light = themeColor.getLight()) != null) {
                long colorValue = ColorConverter.toColor(light.intValue());
                lightColor = new ColorUtils(colorValue);
            } else {
                lightColor = null;
            }
            SIDColor darkThemeColor;
            Number dark;
            ColorUtils darkColor;
            if (preferences != null && (darkThemeColor = preferences.getThemeColor()) != null
                    && (dark = darkThemeColor.getDark()) != null) {
                long colorValue = ColorConverter.toColor(dark.intValue());
                darkColor = new ColorUtils(colorValue);
            } else {
                darkColor = null;
            }
            // Keeps the variant for the current theme mode, which may be null.
            state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(isDarkMode ? darkColor : lightColor, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerRuntime.updateRememberedValue(state);
        }
        ColorUtils value = (ColorUtils) ((StateHolder) state).getValue();
        // Falls back to DefaultSidColors.theme when the chosen variant is null.
        long color = value == null ? DefaultSidColors.theme(ColorUtils.defaultColor, composerRuntime) : value.value;
        composerRuntime.end(false);
        return color;
    }

    /**
     * Follows the same steps as primaryColor, but reads getSecondaryColor and uses its own group
     * key.
     */
    public static final long secondaryColor(SIDPreferences preferences, Composer composer, int changed) {
        ComposerRuntime composerRuntime = (ComposerRuntime) composer;
        composerRuntime.startReplaceGroup(-1080275718);
        boolean isDarkMode = DarkThemeHelper.isDarkComposable(composerRuntime);
        boolean invalid = composerRuntime.changed(isDarkMode) | composerRuntime.changed(preferences);
        Object state = composerRuntime.rememberedValue();
        if (invalid || state == Composer.Companion.getEmpty()) {
            SIDColor secondaryColor;
            Number light;
            ColorUtils lightColor;
            if (preferences != null && (secondaryColor = preferences.getSecondaryColor()) != null
                    && (light = secondaryColor.getLight()) != null) {
                long colorValue = ColorConverter.toColor(light.intValue());
                lightColor = new ColorUtils(colorValue);
            } else {
                lightColor = null;
            }
            SIDColor darkSecondaryColor;
            Number dark;
            ColorUtils darkColor;
            // A null secondary color or a missing dark value leaves darkColor null.
            if (preferences != null && (darkSecondaryColor = preferences.getSecondaryColor()) != null
                    && (dark = darkSecondaryColor.getDark()) != null) {
                long colorValue = ColorConverter.toColor(dark.intValue());
                darkColor = new ColorUtils(colorValue);
            } else {
                darkColor = null;
            }
            state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(isDarkMode ? darkColor : lightColor, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerRuntime.updateRememberedValue(state);
        }
        ColorUtils value = (ColorUtils) ((StateHolder) state).getValue();
        // Falls back to DefaultSidColors.secondary when the chosen variant is null.
        long color = value == null ? DefaultSidColors.secondary(ColorUtils.defaultColor, composerRuntime) : value.value;
        composerRuntime.end(false);
        return color;
    }

    /**
     * Follows the same steps as primaryColor, but reads getWidgetBackgroundColor and uses its own
     * group key.
     */
    public static final long widgetBackgroundColor(SIDPreferences preferences, Composer composer, int changed) {
        ComposerRuntime composerRuntime = (ComposerRuntime) composer;
        composerRuntime.startReplaceGroup(305474456);
        boolean isDarkMode = DarkThemeHelper.isDarkComposable(composerRuntime);
        boolean invalid = composerRuntime.changed(isDarkMode) | composerRuntime.changed(preferences);
        Object state = composerRuntime.rememberedValue();
        if (invalid || state == Composer.Companion.getEmpty()) {
            SIDColor widgetBackgroundColor;
            Number light;
            ColorUtils lightColor;
            if (preferences != null && (widgetBackgroundColor = preferences.getWidgetBackgroundColor()) != null
                    && (light = widgetBackgroundColor.getLight()) != null) {
                long colorValue = ColorConverter.toColor(light.intValue());
                lightColor = new ColorUtils(colorValue);
            } else {
                lightColor = null;
            }
            SIDColor darkWidgetBackgroundColor;
            Number dark;
            ColorUtils darkColor;
            // A null background color or a missing dark value leaves darkColor null.
            if (preferences != null && (darkWidgetBackgroundColor = preferences.getWidgetBackgroundColor()) != null
                    && (dark = darkWidgetBackgroundColor.getDark()) != null) {
                long colorValue = ColorConverter.toColor(dark.intValue());
                darkColor = new ColorUtils(colorValue);
            } else {
                darkColor = null;
            }
            state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(isDarkMode ? darkColor : lightColor, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerRuntime.updateRememberedValue(state);
        }
        ColorUtils value = (ColorUtils) ((StateHolder) state).getValue();
        // Falls back to DefaultSidColors.widgetBackground when the chosen variant is null.
        long color = value == null ? DefaultSidColors.widgetBackground(ColorUtils.defaultColor, composerRuntime) : value.value;
        composerRuntime.end(false);
        return color;
    }
}
