/*
 * Key wrapper whose equality and hash use only key, so ItemKeys differing in meta are equal.
 */
package unnamed

class ItemKey(val key: ErrorClassName, val meta: ItemMeta?) {

    override fun equals(other: Any?): Boolean {
        if (other is ItemKey && key == other.key) {
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
