/*
 * Static helpers for display and text. One checks the default display for Dolby Vision HDR
 * support; the other folds a slope flag and a weight into a small style code.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

public abstract class DisplayUtils {

    /**
     * Returns true if the default display is HDR and supports Dolby Vision content.
     */
    public static boolean isHdrSupported(Context context) {
        DisplayManager displayManager = ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE));
        // A missing DisplayManager or a missing default display counts as no support.
        Display display = displayManager != null ? displayManager.getDisplay(Display.DEFAULT_DISPLAY) : null;
        if (display == null || !display.isHdr()) {
            return false;
        }
        Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
        if (hdrCapabilities == null) {
            return false;
        }
        //noinspection deprecation
        int[] hdrTypes = hdrCapabilities.getSupportedHdrTypes();
        for (int hdrType : hdrTypes) {
            if (hdrType == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds 1 when weight compares at or above SemiBold and 2 when italic equals 1. For example,
     * italic 1 with a weight below SemiBold gives 2, both conditions give 3, and neither gives 0.
     */
    public static final int computeMode(int italic, TextWeight weight) {
        boolean isStandardWeight = (weight.compareWeight(TextWeight.SemiBold) >= 0);
        boolean isStandardSlope = (italic == 1);

        if (isStandardSlope && isStandardWeight) {
            return 3;
        } else if (isStandardWeight) {
            return 1;
        } else if (isStandardSlope) {
            return 2;
        } else {
            return 0;
        }
    }
}
