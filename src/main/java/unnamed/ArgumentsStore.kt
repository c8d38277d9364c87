package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The arguments of a screen, where its argument delegates keep their values; the bundle is made
 * on first use.
 */
class ArgumentsStore(private val fragment: Fragment) {

    val bundle: Bundle
        get() = fragment.arguments ?: Bundle().also { fragment.arguments = it }
}
