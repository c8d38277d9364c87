/*
 * Result value holding two maps, compared and hashed by the contents of both.
 */
package unnamed

class SurfaceMapSuccess(@JvmField val deferred: Map<*, *>, @JvmField val outputSurfaceMap: Map<*, *>) : SurfaceSetupResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SurfaceMapSuccess) {
            return false
        }
        if (deferred != other.deferred || outputSurfaceMap != other.outputSurfaceMap) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Multiplies the hash of deferred by 31 and adds the hash of outputSurfaceMap, which fits
        // equals comparing the same two maps.
        return outputSurfaceMap.hashCode() + (deferred.hashCode() * 31)
    }

    override fun toString(): String {
        val sb = StringBuilder("Success(deferred=")
        sb.append(deferred)
        sb.append(", outputSurfaceMap=")
        // The formatter appends the output map followed by the closing parenthesis.
        return CollectionFormatter.appendClosing(sb, outputSurfaceMap, ')')
    }
}
