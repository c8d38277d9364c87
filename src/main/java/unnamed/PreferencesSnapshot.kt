/*
 * Holds preferences in an insertion-ordered map keyed by StringValue, copying byte arrays and sets
 * on the way in and byte arrays on the way out, so outside code cannot change stored values. Every
 * write goes through putValue, which first checks the editing flag and throws while it is set.
 * equals, hashCode and toString treat byte arrays by content, so two snapshots with equal bytes
 * under the same keys compare equal.
 */
package unnamed

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class PreferencesSnapshot(
    val entries: LinkedHashMap<StringValue, Any>,
    locked: Boolean
) {
    /**
     * warnIfEditing reads this channel's flag as an AtomicBoolean; while it is true, set and
     * putValue throw.
     */
    val editing = AnalyticsChannel(locked)

    /**
     * Starts from an empty, insertion-ordered map.
     */
    constructor(locked: Boolean) : this(LinkedHashMap(), locked)

    /**
     * Returns an immutable map of the preferences.
     */
    fun toMap(): Map<StringValue, Any> =
        Collections.unmodifiableMap(
            entries.entries.associate {
                // Byte arrays are copied so callers cannot change stored bytes through the
                // returned map; sets are already stored unmodifiable.
                if (it.value is ByteArray) {
                    it.key to (it.value as ByteArray).copyOf()
                } else {
                    it.key to it.value
                }
            }
        )

    fun warnIfEditing() {
        // Throws IllegalStateException while the flag is true, before any change to entries.
        check(!(editing.flag as AtomicBoolean).get()) { "Do mutate preferences once returned to DataStore." }
    }

    operator fun <T> set(key: StringValue, value: T) {
        putValue(key, value)
    }

    fun putValue(key: StringValue, value: Any?) {

        warnIfEditing()
        // A null value removes the key instead of being stored, so entries never hold null.
        if (value == null) {
            warnIfEditing()

            entries.remove(key)
        } else {
            when (value) {
                is Set<*> -> {
                    // Ensure that Preferences only contains Sets that are immutable by
                    // wrapping the set in an immutable set before adding it.
                    val copy: MutableSet<*> = (value as MutableSet<*>).toMutableSet()

                    // Storing an unmodifiable view of a private copy means later changes to the
                    // caller's set do not reach the snapshot.
                    entries[key] = Collections.unmodifiableSet(copy)

                }
                else -> {
                    if (value is ByteArray) {
                        // Copied so the caller keeps no handle on the stored array.
                        entries[key] = value.copyOf()
                    } else {
                        entries[key] = value
                    }
                }
            }
        }

    }

    override fun equals(other: Any?): Boolean {
        if (other !is PreferencesSnapshot) return false
        if (other.entries === entries) return true
        // Equal sizes plus every key of other found with an equal value here means both maps hold
        // exactly the same keys.
        if (other.entries.size != entries.size) return false

        for (entry in other.entries) {
            val value = entry.value

            // Stored values are never null, so the elvis fires only when the key is absent.
            val ownValue = entries[entry.key] ?: return false
            // Byte arrays compare by content: two distinct arrays holding [1, 2] count as equal
            // here, though == on them is false.
            if (value is ByteArray) {
                if (ownValue !is ByteArray) return false
                if (!value.contentEquals(ownValue)) return false
            } else if (value != ownValue) {
                return false
            }
        }

        return true
    }

    override fun hashCode(): Int {
        // Sums value hashes only, so order does not matter; byte arrays use content hashes to
        // agree with equals.
        var hash = 0
        for (entry in entries.entries) {
            val value = entry.value
            hash += if (value is ByteArray) value.contentHashCode() else value.hashCode()
        }
        return hash
    }

    /**
     * Prints one indented key = value line per entry between braces, with byte arrays shown by
     * their contents.
     */
    override fun toString(): String =
        entries.entries.joinToString(separator = ",\n", prefix = "{\n", postfix = "\n}") {
            val value = it.value
            "  ${it.key} = ${if (value is ByteArray) value.contentToString() else value.toString()}"
        }
}
