/*
 * Computes a value on first read under a lock and returns the stored value on every later read.
 */
package unnamed

import java.io.Serializable

internal class SynchronizedLazy<out T>(
    initializer: () -> T,
    lock: Any? = null,
) : Lazy<T>, Serializable {

    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UninitializedMarker
    /**
     * With no lock given, the instance itself serves as the monitor.
     */
    private val lock = lock ?: this

    override val value: T
        get() {
            // This volatile read skips locking once the value is set.
            val v1 = _value
            if (v1 !== UninitializedMarker) {
                @Suppress("UNCHECKED_CAST")
                return v1 as T
            }

            return synchronized(lock) {
                // Checked again under the lock because another thread may have stored a value
                // while this one waited.
                val v2 = _value
                if (v2 !== UninitializedMarker) {
                    @Suppress("UNCHECKED_CAST")
                    v2 as T
                } else {
                    val v = initializer!!()
                    _value = v
                    // Dropping the initializer lets whatever it captured be garbage collected.
                    initializer = null
                    v
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedMarker

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
