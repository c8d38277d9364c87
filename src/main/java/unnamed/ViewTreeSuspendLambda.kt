package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Sequence body that yields [view] itself and then, when it is a [ViewGroup], all views below it.
 */
class ViewTreeSuspendLambda(private val view: View) {
    val block: suspend SequenceScope<View>.() -> Unit = {
        yield(view)
        if (view is ViewGroup) {
            // Only a ViewGroup has children; any other view yields just itself.
            yieldAll(LazySequence(DescendantIteratorFactory(view)))
        }
    }
}
