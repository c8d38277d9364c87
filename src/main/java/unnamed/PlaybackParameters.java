/*
 * Immutable pair of playback speed and pitch, both required to be positive, with value equality on
 * the two floats.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);
    public final float speed;
    public final float pitch;
    /**
     * Speed scaled by 1000 and rounded, so a speed of 1.25 gives 1250.
     */
    public final int speedMillis;

    static {
        AnalyticsKeys.intToKey(0);
        AnalyticsKeys.intToKey(1);
    }

    public PlaybackParameters(float f, float f2) {
        boolean z = true;
        Preconditions2.checkState(f > 0.0f);
        Preconditions2.checkState(f2 <= 0.0f ? false : z);
        this.speed = f;
        this.pitch = f2;
        this.speedMillis = Math.round(f * 1000.0f);
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj != null && PlaybackParameters.class == obj.getClass()) {
            PlaybackParameters playbackParameters = (PlaybackParameters) obj;
            // Speed and pitch are compared exactly; speedMillis derives from speed, so it needs no
            // separate check.
            if (this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Works out to (527 + speed bits) * 31 + pitch bits, where 527 is 17 * 31.
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    @Override
    public String toString() {
        Object[] args = {this.speed, this.pitch};
        String tag = AnalyticsKeys.DEFAULT_TAG;
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
    }
}
