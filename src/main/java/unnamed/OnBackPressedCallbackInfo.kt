/*
 * Pairs a back callback with an optional owner and compares by both. A null owner adds 0 to the
 * hash and equals only another null owner.
 */
package unnamed

class OnBackPressedCallbackInfo(
    val owner: CallbackOwner?,
    val callback: BackCallback,
) : CallbackInfo() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBackPressedCallbackInfo) return false

        if (callback != other.callback) return false
        if (owner != other.owner) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing starts from the callback, matching the order in which equals checks the fields.
        var result = callback.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
    }
}
