package unnamed;

import android.view.MotionEvent;

/**
 * A validator for touch point coordinates.
 */
public final class TouchPointValidator {

    /**
     * Shared stateless instance, so callers need not construct their own.
     */
    public static final TouchPointValidator instance = new TouchPointValidator();

    /**
     * Returns true if both raw coordinates of the given pointer are finite.
     */
    public final boolean isRawPointFinite(MotionEvent event, int pointIndex) {
        // False if either raw coordinate is NaN or infinite.
        return Float.isFinite(event.getRawX(pointIndex)) && Float.isFinite(event.getRawY(pointIndex));
    }
}
