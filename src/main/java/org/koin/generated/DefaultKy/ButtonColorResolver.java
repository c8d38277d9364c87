/*
 * Picks the primary button color. An explicit indirect value wins; otherwise it uses the dark or
 * light color from the stored theme preferences, each falling back to the color_sid_button_primary
 * resource when unset.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import sid.sdk.auth.R;
import sid.sdk.global.models.SIDColor;

import unnamed.l56;
import unnamed.l96;
import unnamed.z66;

public abstract class ButtonColorResolver {
    /**
     * Built once at class load; its value is cast to AuthSession2 and then UiStateStore to read
     * the snapshot's theme color.
     */
    public static final l56 themeLazy = z66.a(l96.SYNCHRONIZED, FallbackResolver.instance);

    public static final int resolveButtonColor(Context context, Integer indirect) {
        int lightColor = context.getColor(R.color.color_sid_button_primary);
        // The theme lookup runs before indirect is checked, so it happens even when an override is
        // given.
        SIDColor themeColor = ((UiStateStore) ((AuthSession2) themeLazy.getValue()))
                .getSnapshot().preferences.getThemeColor();
        Integer darkColor = themeColor.getDark();
        int resolvedDarkColor = darkColor != null ? darkColor.intValue() : lightColor;
        Integer lightThemeColor = themeColor.getLight();
        int resolvedLightColor = lightThemeColor != null ? lightThemeColor.intValue() : lightColor;
        boolean isDark = DarkThemeHelper.isDark();
        if (indirect != null) {
            return indirect;
        } else if (isDark) {
            return resolvedDarkColor;
        } else {
            return !isDark ? resolvedLightColor : lightColor;
        }
    }
}
