/*
 * Selection item wrapping an optional string value, where equality and hashing depend only on that
 * value.
 */
package unnamed

class AutoItem(
    override val value: String?
) : SelectionItem {
    /**
     * A null value is shown with a placeholder title.
     */
    override val title: CharSequence = value ?: "<none>"

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoItem) return false

        return value == other.value
    }

    override fun toString(): String = "Auto(value=$value)"

    /**
     * Always null, so an item's identity comes only from value.
     */
    override val id: Long?
        get() = null
}
