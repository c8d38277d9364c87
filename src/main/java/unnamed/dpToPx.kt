/*
 * Converts dp to pixels by the system display's density; 10 dp at density 2.75 gives 28.
 */
package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

fun dpToPxFloat(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
