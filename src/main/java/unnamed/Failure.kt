/*
 * Wraps a thrown exception in a serializable data class whose toString shows it.
 */
package unnamed

import java.io.Serializable

internal data class Failure(val exception: Throwable) : Serializable {
    override fun toString(): String = "Failure($exception)"
}
