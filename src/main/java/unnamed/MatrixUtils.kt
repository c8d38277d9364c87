/*
 * Helpers for 4x4 float matrices stored as 16-element arrays and read in column-major order, so
 * entries 12, 13 and 15 hold the x, y and w translation terms. Points and rectangles are mapped
 * with a perspective divide by w. Each mapping or mutating helper does nothing when the array
 * holds fewer than 16 entries. A separate helper reads the layout-debug system property through
 * reflection.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView
import kotlin.math.max
import kotlin.math.min

object MatrixUtils {

    /**
     * Returns a fresh array on every call, so callers may modify the result without affecting
     * anyone else.
     */
    @JvmStatic
    fun identity(): FloatArray {
        return floatArrayOf(
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f
        )
    }

    /** Reads the "debug.layout" system property through reflection; any failure counts as disabled. */
    @JvmStatic
    fun isDebugLayoutEnabled(): Boolean {
        // The class and method lookups each run only while their static field on
        // AndroidComposeView is null, so after one success later calls go straight to invoke. A
        // missing class, a missing method or a failing call lands in the catch and yields false.
        return try {
            if (AndroidComposeView.g2 == null) {
                AndroidComposeView.g2 = Class.forName("android.os.SystemProperties")
            }
            if (AndroidComposeView.h2 == null) {
                AndroidComposeView.h2 = AndroidComposeView.g2?.getDeclaredMethod(
                    "getBoolean", String::class.java, Boolean::class.javaPrimitiveType
                )
            }
            val result = AndroidComposeView.h2?.invoke(null, "debug.layout", false)
            (result as? Boolean) == true
        } catch (e: Exception) {
            false
        }
    }

    /** Maps a point packed as two float bits (x high, y low) through the 4x4 matrix. */
    @JvmStatic
    fun mapPoint(matrix: FloatArray, point: Long): Long {
        if (matrix.size < 16) {
            return point
        }
        val m0 = matrix[0]
        val m1 = matrix[1]
        val m3 = matrix[3]
        val m4 = matrix[4]
        val m5 = matrix[5]
        val m7 = matrix[7]
        val m12 = matrix[12]
        val m13 = matrix[13]
        val m15 = matrix[15]
        val x = Float.fromBits((point shr 32).toInt())
        val y = Float.fromBits((point and 0xffffffffL).toInt())
        // w is computed from x and y only, with z taken as 0. With the identity matrix and point
        // (2, 3), w is 1 and the result is again (2, 3).
        var inverseW = 1.0f / (m7 * y + m3 * x + m15)
        // A non-finite scale is replaced by zero
        if ((inverseW.toRawBits() and 0x7fffffff) >= 0x7f800000) {
            // A zero w makes the divide give infinity, so the scale becomes 0 and finite inputs
            // then map to (0, 0) rather than to infinities.
            inverseW = 0.0f
        }
        val mappedY = (m5 * y + m1 * x + m13) * inverseW
        // Packs the result the same way as the input: mapped x goes in the high half as raw float
        // bits. Mapped y is masked into the low half so its sign bit does not spill upward.
        return (((m4 * y + m0 * x + m12) * inverseW).toRawBits().toLong() shl 32) or
            (mappedY.toRawBits().toLong() and 0xffffffffL)
    }

    /** Replaces the rectangle with the bounds of its four corners mapped through the matrix. */
    @JvmStatic
    fun mapRect(matrix: FloatArray, rect: pa7) {
        if (matrix.size < 16) {
            return
        }
        val m0 = matrix[0]
        val m1 = matrix[1]
        val m3 = matrix[3]
        val m4 = matrix[4]
        val m5 = matrix[5]
        val m7 = matrix[7]
        val m12 = matrix[12]
        val m13 = matrix[13]
        val m15 = matrix[15]
        val left = rect.left
        val top = rect.top
        val right = rect.right
        val bottom = rect.bottom
        // Partial products such as m3*left and m4*top are computed once and shared by the two
        // corners that use them. Each corner still gets its own w and its own finite check.
        val leftW = m3 * left
        val topW = m7 * top
        var inverseTopLeft = 1.0f / (leftW + topW + m15)
        var inverseBottomRight = 0.0f
        if ((inverseTopLeft.toRawBits() and 0x7fffffff) >= 0x7f800000) {
            inverseTopLeft = 0.0f
        }
        val leftX = m0 * left
        val topX = m4 * top
        val topLeftX = (leftX + topX + m12) * inverseTopLeft
        val leftY = left * m1
        val topY = top * m5
        val topLeftY = (leftY + topY + m13) * inverseTopLeft
        val bottomW = m7 * bottom
        var inverseBottomLeft = 1.0f / (leftW + bottomW + m15)
        if ((inverseBottomLeft.toRawBits() and 0x7fffffff) >= 0x7f800000) {
            inverseBottomLeft = 0.0f
        }
        val bottomX = m4 * bottom
        val bottomLeftX = (leftX + bottomX + m12) * inverseBottomLeft
        val bottomY = m5 * bottom
        val bottomLeftY = (leftY + bottomY + m13) * inverseBottomLeft
        val rightW = m3 * right
        var inverseTopRight = 1.0f / (topW + rightW + m15)
        if ((inverseTopRight.toRawBits() and 0x7fffffff) >= 0x7f800000) {
            inverseTopRight = 0.0f
        }
        val rightX = m0 * right
        val topRightX = (rightX + topX + m12) * inverseTopRight
        val rightY = right * m1
        val topRightY = (topY + rightY + m13) * inverseTopRight
        val bottomRightScale = 1.0f / (rightW + bottomW + m15)
        // The same finite test, written the other way round: the bottom-right scale starts at 0
        // and is taken only when it is finite.
        if ((bottomRightScale.toRawBits() and 0x7fffffff) < 0x7f800000) {
            inverseBottomRight = bottomRightScale
        }
        val bottomRightX = (rightX + bottomX + m12) * inverseBottomRight
        val bottomRightY = (rightY + bottomY + m13) * inverseBottomRight
        // The output is the axis-aligned box around all four mapped corners, so a rotation grows
        // the rectangle. For example, a matrix whose only change from the identity is m12 = 5
        // turns (0, 0, 10, 10) into (5, 0, 15, 10).
        rect.left = min(topLeftX, min(bottomLeftX, min(topRightX, bottomRightX)))
        rect.top = min(topLeftY, min(bottomLeftY, min(topRightY, bottomRightY)))
        rect.right = max(topLeftX, max(bottomLeftX, max(topRightX, bottomRightX)))
        rect.bottom = max(topLeftY, max(bottomLeftY, max(topRightY, bottomRightY)))
    }

    @JvmStatic
    fun resetToIdentity(matrix: FloatArray) {
        if (matrix.size < 16) {
            return
        }
        // Writes into the given array rather than allocating a new one, unlike identity().
        matrix[0] = 1.0f
        matrix[1] = 0.0f
        matrix[2] = 0.0f
        matrix[3] = 0.0f
        matrix[4] = 0.0f
        matrix[5] = 1.0f
        matrix[6] = 0.0f
        matrix[7] = 0.0f
        matrix[8] = 0.0f
        matrix[9] = 0.0f
        matrix[10] = 1.0f
        matrix[11] = 0.0f
        matrix[12] = 0.0f
        matrix[13] = 0.0f
        matrix[14] = 0.0f
        matrix[15] = 1.0f
    }

    @JvmStatic
    fun translate(matrix: FloatArray, x: Float, y: Float) {
        if (matrix.size < 16) {
            return
        }
        // Post-multiplies by a translation of (x, y, 0): the last column becomes the matrix
        // applied to (x, y, 0, 1), and the z column, multiplied by 0, adds nothing. Starting from
        // the identity, translate(5, 7) sets entries 12, 13 and 15 to 5, 7 and 1.
        val translatedX = matrix[8] * 0.0f + (matrix[4] * y + matrix[0] * x) + matrix[12]
        val translatedY = matrix[9] * 0.0f + (matrix[5] * y + matrix[1] * x) + matrix[13]
        val translatedZ = matrix[10] * 0.0f + (matrix[6] * y + matrix[2] * x) + matrix[14]
        val translatedW = matrix[11] * 0.0f + (matrix[7] * y + matrix[3] * x) + matrix[15]
        matrix[12] = translatedX
        matrix[13] = translatedY
        matrix[14] = translatedZ
        matrix[15] = translatedW
    }
}
