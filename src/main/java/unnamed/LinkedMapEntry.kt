/*
 * A map entry that can sit in a doubly linked chain. Equality compares keys with equals but values
 * by identity, and the hash combines both.
 */
package unnamed

class LinkedMapEntry(a: EntryKey?, b: EntryValue) : Map.Entry<Any?, EntryValue> {

    override fun equals(other: Any?): Boolean {
        var z = true
        if (this === other) {
            return true
        }
        if (other !is LinkedMapEntry) {
            return false
        }
        val m = other
        if (key != m.key || this.value !== m.value) {
            z = false
        }
        return z
    }

    override fun hashCode(): Int {
        val a = key
        val i = (a?.hashCode() ?: 0) * 31
        return value.hashCode() + i
    }

    override fun toString(): String {
        return "Entry(key=" + key + ", value=" + value + ')'
    }

    /**
     * These are the chain links and a removal flag; nothing in this class sets or reads them.
     */
    var previous: LinkedMapEntry? = null
    var next: LinkedMapEntry? = null
    var removed: Boolean = false
    override val key: Any? = a
    override val value: EntryValue = b

}
