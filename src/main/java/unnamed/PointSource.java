/*
 * Returns a point for a given integer index.
 */
package unnamed;

import android.graphics.PointF;

public interface PointSource {
    PointF pointAt(int i);
}
