package unnamed

import android.content.res.Resources

/** Pixels to density-independent pixels, rounded down. */
fun Number.pxToDp(): Int = (toFloat() / Resources.getSystem().displayMetrics.density).toInt()
