package unnamed

import androidx.lifecycle.Observer

/** An observer that hands each value to [function]; [kind] tells the callers' functions apart. */
class ObserverAdapter<T>(
    val kind: Int,
    val function: (T) -> Any?,
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
