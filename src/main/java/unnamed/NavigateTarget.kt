/*
 * Value holder pairing a click event name, a target screen and ordered parameters. Equality and
 * hashing cover all three, and the vararg parameters are copied into a list so they compare by
 * content.
 */
package unnamed

import ru.talvira.app.logic.navigation.TargetScreen

class NavigateTarget(val clickEventName: String, val target: TargetScreen, vararg params: Pair<String, Any?>) {
    val params: List<Pair<String, Any?>> = listOf(*params)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavigateTarget) {
            return false
        }
        if (clickEventName != other.clickEventName) {
            return false
        }
        if (target != other.target) {
            return false
        }
        if (params != other.params) {
            return false
        }
        return true
    }

    /**
     * Folds the three hashes with 31. For example, name 1, target 2 and params 3 give (2 + 31) *
     * 31 + 3 = 1026.
     */
    override fun hashCode(): Int {
        val nameHash = clickEventName.hashCode() * 31
        val targetHash = (target.hashCode() + nameHash) * 31
        return params.hashCode() + targetHash
    }

    override fun toString(): String {
        return "NavigateTarget(clickEventName=$clickEventName, target=$target, params=$params)"
    }
}
