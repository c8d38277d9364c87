/*
 * Describes one prescription row together with the screen target it opens on click. Equality is
 * structural over every property, the click target included, so two rows with the same id but
 * different text are not equal. toString labels its output Prescription, not with the class name.
 */
package unnamed

import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text

class PrescriptionItem(
    val prescriptionId: Long,
    val organization: String,
    val address: String?,
    val createdAtText: Text,
    val content: Text,
    val onClickTarget: TargetScreen.Prescription,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrescriptionItem) return false
        if (prescriptionId != other.prescriptionId) return false
        if (organization != other.organization) return false
        if (address != other.address) return false
        if (createdAtText != other.createdAtText) return false
        if (content != other.content) return false
        if (onClickTarget != other.onClickTarget) return false
        return true
    }

    /**
     * Hash folds the properties in declaration order with factor 31, starting from prescriptionId.
     * A null address adds 0, so it matches equals, where two null addresses compare equal.
     */
    override fun hashCode(): Int {
        var _hash = prescriptionId.hashCode()
        _hash = _hash * 31 + organization.hashCode()
        _hash = _hash * 31 + (address?.hashCode() ?: 0)
        _hash = _hash * 31 + createdAtText.hashCode()
        _hash = _hash * 31 + content.hashCode()
        _hash = _hash * 31 + onClickTarget.hashCode()
        return _hash
    }

    override fun toString(): String {
        val sb = StringBuilder("Prescription(")
        sb.append("prescriptionId=").append(prescriptionId)
        sb.append(", organization=").append(organization)
        sb.append(", address=").append(address)
        sb.append(", createdAtText=").append(createdAtText)
        sb.append(", content=").append(content)
        sb.append(", onClickTarget=").append(onClickTarget)
        sb.append(")")
        return sb.toString()
    }
}
