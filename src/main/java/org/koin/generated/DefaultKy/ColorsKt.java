/*
 * Supplies theme-dependent colors as packed long values for Compose. Most methods open a
 * composition group on the given Composer, ask DarkThemeHelper whether the dark theme is active,
 * pick one of two ARGB constants or ColorUtils fields, and close the group before returning. The
 * ColorSpace2 receiver is only handed to GroupHelper.startGroup, and defaultColor does not use it
 * at all.
 */
package org.koin.generated.DefaultKy;

import unnamed.ColorConversions;
import unnamed.ColorSpace2;
import unnamed.ColorUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
public abstract class ColorsKt {
    /**
     * Opens a group under this method's own key, picks one of two ARGB constants by the dark-theme
     * flag, converts it with fromArgb, then ends the group; the cast to ComposerImpl throws
     * ClassCastException for any other Composer implementation.
     */
    public static final long caseColor(ColorSpace2 colorSpace2, Composer composer) {
        GroupHelper.startGroup(colorSpace2, "<this>", composer, -1133390046);
        long jC = ColorConversions.fromArgb(DarkThemeHelper.isDarkComposable(composer) ? 4280595006L : 4279537451L);
        ((ComposerImpl) composer).endReplaceGroup();
        return jC;
    }

    /**
     * Takes no Composer and opens no group, so it returns the same constant in both themes and can
     * be called without a composition.
     */
    public static final long defaultColor(ColorSpace2 colorSpace2) {
        return ColorConversions.fromArgb(4284799554L);
    }

    /**
     * Unlike the fromArgb methods, this returns a ColorUtils field as is; selectedColor reads the
     * same two fields, so both give equal results for the same theme.
     */
    public static final long elseColor(ColorSpace2 colorSpace2, Composer composer) {
        GroupHelper.startGroup(colorSpace2, "<this>", composer, -1836803914);
        boolean isDark = DarkThemeHelper.isDarkComposable(composer);
        long j = isDark ? ColorUtils.darkThemeColor : ColorUtils.lightThemeColor;
        ((ComposerImpl) composer).endReplaceGroup();
        return j;
    }

    /**
     * Opens and closes a group even though the result does not depend on the theme; thisColor
     * works the same way.
     */
    public static final long forColor(ColorSpace2 colorSpace2, Composer composer) {
        GroupHelper.startGroup(colorSpace2, "<this>", composer, -2114663946);
        long jC = ColorConversions.fromArgb(4294602016L);
        ((ComposerImpl) composer).endReplaceGroup();
        return jC;
    }

    public static final long ifColor(ColorSpace2 colorSpace2, Composer composer) {
        // Same pattern as caseColor; each method passes its own distinct key to startGroup.
        GroupHelper.startGroup(colorSpace2, "<this>", composer, 2122611598);
        long jC = ColorConversions.fromArgb(DarkThemeHelper.isDarkComposable(composer) ? 4280756007L : 4294967295L);
        ((ComposerImpl) composer).endReplaceGroup();
        return jC;
    }

    public static final long newColor(ColorSpace2 colorSpace2, Composer composer) {
        GroupHelper.startGroup(colorSpace2, "<this>", composer, 1367966932);
        long jC = ColorConversions.fromArgb(DarkThemeHelper.isDarkComposable(composer) ? 4294967295L : 4281548616L);
        ((ComposerImpl) composer).endReplaceGroup();
        return jC;
    }

    public static final long selectedColor(ColorSpace2 colorSpace2, Composer composer) {
        GroupHelper.startGroup(colorSpace2, "<this>", composer, 830041900);
        boolean isDark = DarkThemeHelper.isDarkComposable(composer);
        long j = isDark ? ColorUtils.darkThemeColor : ColorUtils.lightThemeColor;
        ((ComposerImpl) composer).endReplaceGroup();
        return j;
    }

    public static final long thisColor(ColorSpace2 colorSpace2, Composer composer) {
        GroupHelper.startGroup(colorSpace2, "<this>", composer, 1343934166);
        long jC = ColorConversions.fromArgb(4279537451L);
        ((ComposerImpl) composer).endReplaceGroup();
        return jC;
    }

    public static final long tryColor(ColorSpace2 colorSpace2, Composer composer) {
        GroupHelper.startGroup(colorSpace2, "<this>", composer, -1625642760);
        long jC = ColorConversions.fromArgb(DarkThemeHelper.isDarkComposable(composer) ? 4294967295L : 4283918453L);
        ((ComposerImpl) composer).endReplaceGroup();
        return jC;
    }

    public static final long breakColor(ColorSpace2 colorSpace2, Composer composer) {
        GroupHelper.startGroup(colorSpace2, "<this>", composer, -1353407018);
        long jC = ColorConversions.fromArgb(DarkThemeHelper.isDarkComposable(composer) ? 4280229663L : 4294967295L);
        ((ComposerImpl) composer).endReplaceGroup();
        return jC;
    }

    public static final long catchColor(ColorSpace2 colorSpace2, Composer composer) {
        GroupHelper.startGroup(colorSpace2, "<this>", composer, 2131546358);
        long jC = ColorConversions.fromArgb(DarkThemeHelper.isDarkComposable(composer) ? 4294967295L : 4278190080L);
        ((ComposerImpl) composer).endReplaceGroup();
        return jC;
    }

    public static final long gotoColor(ColorSpace2 colorSpace2, Composer composer) {
        GroupHelper.startGroup(colorSpace2, "<this>", composer, -1982529674);
        // As in the other methods, the isDark check sits between startGroup and endReplaceGroup,
        // so the group is closed on both branches.
        long jC = ColorConversions.fromArgb(DarkThemeHelper.isDarkComposable(composer) ? 2164260863L : 2148009992L);
        ((ComposerImpl) composer).endReplaceGroup();
        return jC;
    }
}
