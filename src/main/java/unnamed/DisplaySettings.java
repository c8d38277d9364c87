/*
 * Immutable options value built from a holder's primary and secondary slots. Equality is
 * value-based over the enabled flag and label, and a shared default has the flag set to false.
 */
package unnamed;

import java.util.Arrays;

public final class DisplaySettings implements ApiOptions {

    public DisplaySettings(ViewPagerHolder viewPagerHolder) {
        // Unboxing throws NullPointerException if the primary slot is null, which is why DEFAULT
        // sets it to FALSE first.
        this.enabled = (Boolean) viewPagerHolder.primary;
        this.label = (String) viewPagerHolder.secondary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DisplaySettings)) {
            return false;
        }
        DisplaySettings displaySettings = (DisplaySettings) obj;
        // Labels go through ObjectMath.equal because either label may be null.
        return ObjectMath.equal(null, null) && this.enabled == displaySettings.enabled && ObjectMath.equal(this.label, displaySettings.label);
    }

    @Override
    public final int hashCode() {
        // The hash covers the same slots that equals compares, so equal settings hash alike.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.label});
    }
    public static final DisplaySettings DEFAULT;
    static {
        // Only primary is assigned, so DEFAULT's label is whatever the holder's secondary slot
        // holds after construction.
        ViewPagerHolder viewPagerHolder = new ViewPagerHolder(22, false);
        viewPagerHolder.primary = Boolean.FALSE;
        DisplaySettings settings = new DisplaySettings(viewPagerHolder);
        DEFAULT = settings;
    }

    public final boolean enabled;
    public final String label;
}
