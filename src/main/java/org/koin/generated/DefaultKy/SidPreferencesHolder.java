/*
 * Builds one default SIDPreferences from the SDK's string, colour and other resources, read
 * through a lazily obtained Context, and returns it from getPreferences. The object is created
 * during class initialization. So the first use of the class resolves the Context and reads every
 * resource once.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import java.util.Objects;

import sid.sdk.auth.R;
import sid.sdk.global.models.SIDColor;
import sid.sdk.global.models.SIDDimensions;
import sid.sdk.global.models.SIDErrorTypes;
import sid.sdk.global.models.SIDFonts;
import sid.sdk.global.models.SIDNetwork;
import sid.sdk.global.models.SIDPreferences;
import sid.sdk.global.models.SIDTexts;

import unnamed.BundleUtils;
import unnamed.DeferredValue;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;

public abstract class SidPreferencesHolder {
    /**
     * Must stay above preferences. Static fields initialize in source order, and getContext would
     * otherwise find contextProvider still null.
     */
    public static final DeferredValue contextProvider = LazyFactory2.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProviderContext.INSTANCE);
    public static final SIDPreferences preferences = new SIDPreferences(
            new SIDTexts(getContext().getString(R.string.sid_elk_error_title), getContext().getString(R.string.sid_elk_error_description), getContext().getString(R.string.sid_elk_error_button)),
            new SIDColor(getContext().getColor(R.color.color_sid_theme_default_light), getContext().getColor(R.color.color_sid_theme_default_dark)),
            new SIDColor(getContext().getColor(R.color.color_sid_primary_light_default), getContext().getColor(R.color.color_sid_primary_dark_default)),
            new SIDColor(getContext().getColor(R.color.color_sid_secondary_light_default), getContext().getColor(R.color.color_sid_secondary_dark_default)),
            new SIDColor(getContext().getColor(R.color.color_sid_warning_default), getContext().getColor(R.color.color_sid_warning_default)),
            new SIDColor(getContext().getColor(R.color.color_sid_widget_background_light_default), getContext().getColor(R.color.color_sid_widget_background_dark_default)),
            new SIDFonts(null, null),
            new SIDDimensions(16, 0),
            new SIDNetwork("", Objects.requireNonNull(BundleUtils.EMPTY_MAP)),
            SIDErrorTypes.NONE);

    public static Context getContext() {
        // Cast assumes the lazy provider yields a Context; any other type fails with
        // ClassCastException.
        return (Context) contextProvider.getValue();
    }

    public static SIDPreferences getPreferences() {
        // Returns the same instance on every call, built once during class initialization.
        return preferences;
    }
}
