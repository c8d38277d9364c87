/*
 * Takes a holder whose value is read as a zzyb when kind is 1 and as a zzu for any other kind,
 * then reads two fields from it: the Point array e and the int a. The constructor computes the
 * bounding box of the points in e for whichever type applies, but does not store it. getSize
 * returns field a, or -1 when a falls outside the accepted range.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb;

public final class BarcodeGeometry {

    /**
     * The kind field picks the cast: 1 means zzyb, anything else means zzu. A value of the wrong
     * type throws ClassCastException in both the constructor and getSize.
     */
    public final BarcodeHolder sourceValue;

    public BarcodeGeometry(BarcodeHolder predictedValue) {
        this.sourceValue = predictedValue;

        // Bounding box of the corner points; the result is not kept.
        switch (predictedValue.kind) {
            case 1:
                zzyb value = (zzyb) predictedValue.value;
                Point[] points = value.e;
                // A null point array skips the box entirely. An empty array would leave the
                // initial extremes in place, producing Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE,
                // MIN_VALUE).
                if (points != null) {
                    int left = Integer.MAX_VALUE;
                    int top = Integer.MAX_VALUE;
                    int right = Integer.MIN_VALUE;
                    int bottom = Integer.MIN_VALUE;
                    for (int i = 0; i < points.length; i++) {
                        Point point = points[i];

                        // Each point widens the box. For points (10,5), (30,2) and (20,40) the
                        // result is left 10, top 2, right 30, bottom 40.
                        left = Math.min(left, point.x);
                        right = Math.max(right, point.x);
                        top = Math.min(top, point.y);
                        bottom = Math.max(bottom, point.y);
                    }
                    Rect rect = new Rect(left, top, right, bottom);
                }
                break;
            default:
                zzu value2 = (zzu) predictedValue.value;

                if (value2.e != null) {
                    int left = Integer.MAX_VALUE;
                    int top = Integer.MAX_VALUE;
                    int right = Integer.MIN_VALUE;
                    int bottom = Integer.MIN_VALUE;
                    for (int i = 0; i < value2.e.length; i++) {
                        Point point = value2.e[i];
                        left = Math.min(left, point.x);
                        right = Math.max(right, point.x);
                        top = Math.min(top, point.y);
                        bottom = Math.max(bottom, point.y);
                    }
                    Rect rect = new Rect(left, top, right, bottom);
                }
                break;
        }
        switch (predictedValue.kind) {
            case 1:
                zzyb v = (zzyb) predictedValue.value;
                Point[] points = v.e;
                break;
            default:
                zzu d = (zzu) predictedValue.value;
                Point[] points1 = d.e;
                break;
        }
    }

    /**
     * Returns the raw value if it is non-zero and at most 4096, otherwise -1.
     */
    public final int getSize() {
        int size;
        switch (sourceValue.kind) {
            case 1:
                zzyb rawPlacemarkValue = (zzyb) sourceValue.value;
                size = rawPlacemarkValue.a;
                break;
            default:
                zzu rawValue = (zzu) sourceValue.value;
                size = rawValue.a;
                break;
        }
        // Zero and anything above 4096 become -1, while negative values pass through unchanged.
        // For example, 0 and 5000 give -1, 4096 gives 4096, and -3 gives -3.
        return (size > 4096) || (size == 0) ? -1 : size;
    }
}
