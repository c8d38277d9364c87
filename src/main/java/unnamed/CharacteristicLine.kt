/*
 * Describes one characteristic row: a nullable title and value, whether a hint icon is shown, and
 * an optional screen to open on click. Equality, hashing and the string form all cover these same
 * four fields.
 */
package unnamed

import ru.talvira.app.logic.navigation.TargetScreen

class CharacteristicLine(
    @JvmField
    val title: String?,
    @JvmField
    val value: String?,
    @JvmField
    val hasHintIcon: Boolean = false,
    @JvmField
    val onClickTarget: TargetScreen? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CharacteristicLine) return false
        if (title != other.title) return false
        if (value != other.value) return false
        if (hasHintIcon != other.hasHintIcon) return false
        if (onClickTarget != other.onClickTarget) return false
        return true
    }

    /**
     * Combines the fields in declaration order with the usual 31 multiplier, and a null field adds
     * 0. It hashes the same four fields that equals compares, so equal rows always hash alike.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + hasHintIcon.hashCode()
        result = 31 * result + (onClickTarget?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CharacteristicLine(title=$title, value=$value, hasHintIcon=$hasHintIcon, onClickTarget=$onClickTarget)"
    }
}
