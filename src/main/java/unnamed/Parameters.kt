/*
 * Wraps a map of named values so it is compared, hashed and printed by that map and iterated as
 * key-value pairs; EMPTY is one shared instance.
 */
package unnamed

import java.util.ArrayList

class Parameters(val entries: Map<String, Any?>) : Iterable<Pair<String, Any?>> {

    override fun equals(other: Any?): Boolean =
        this === other || other is Parameters && entries == other.entries

    override fun hashCode(): Int = entries.hashCode()

    override fun iterator(): Iterator<Pair<String, Any?>> {
        // Copies the entries into a list sized to the map, so the pairs keep the map's order and
        // null values stay as pairs holding null.
        val list = ArrayList<Pair<String, Any?>>(entries.size)
        for ((k, v) in entries) {
            when (v) {
                null -> list.add(k to null)
                else -> {
                    // Any other value is listed as it is.
                    list.add(k to v)
                }
            }
        }
        return list.iterator()
    }

    override fun toString(): String = "Parameters(entries=$entries)"

    companion object {
        val EMPTY: Parameters = Parameters(BundleUtils.emptyEntries)
    }
}
