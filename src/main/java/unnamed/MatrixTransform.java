/*
 * Contract for code that applies its transform to the given Matrix.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixTransform {
    void applyMatrix(Matrix matrix);
}
