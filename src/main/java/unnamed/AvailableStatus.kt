/*
 * Pickup status that carries a pick text; two instances are equal exactly when their pick texts
 * are equal, and the hash comes from that text alone.
 */
package unnamed

import ru.talvira.app.model.local.Text

class AvailableStatus(val pickText: Text) : PickupStatus {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailableStatus) return false

        if (pickText != other.pickText) return false

        return true
    }

    override fun hashCode(): Int {
        return pickText.hashCode()
    }

    override fun toString(): String {
        return "Available(pickText=$pickText)"
    }
}
