package unnamed

import android.util.Log

/**
 * A when branch that should not be reached was; it is logged, not thrown.
 */
fun onUnexpectedBranch() {
    Log.w("onUnexpectedBranch", "Unexpected branch", IllegalStateException())
}
