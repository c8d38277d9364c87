/*
 * An info line holding a text, compared by that text and hashed from it together with a fixed icon
 * value.
 */
package unnamed

class InfoBlockBold(text: String) : InfoLineData {

    val text: CharSequence = text

    /**
     * Two instances are equal when their texts are equal, and an instance compared with itself
     * returns true without checking the text.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is InfoBlockBold) return false
            if (text != other.text) return false
        }
        return true
    }

    override fun hashCode(): Int {
        // 2131231860 is the icon resource id
        var result = 2131231860.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "InfoBlockBold(iconResId=2131231860, text=$text)"
    }
}
