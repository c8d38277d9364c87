/*
 * Models a flexible type's upper bound as a type plus an optional flexibility id, with value
 * equality over both.
 */
package unnamed

class KmFlexibleTypeUpperBound {
    /**
     * Must be assigned before equals, hashCode or toString is called, since reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var type: EntryFields
    var typeFlexibilityId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KmFlexibleTypeUpperBound) return false

        if (type != other.type) return false
        return typeFlexibilityId == other.typeFlexibilityId
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null flexibility id contributes 0 to the hash.
        result = 31 * result + (typeFlexibilityId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KmFlexibleTypeUpperBound(type=$type, typeFlexibilityId=$typeFlexibilityId)"
    }
}
