/*
 * Wraps a string that may hold markup. When isAllowHtml is set, toString runs the text through
 * TextFormatter; otherwise it returns the raw text. getText always returns the text unchanged.
 */
package unnamed

class MarkupText(s: String, private val isAllowHtml: Boolean) : TextElement() {

    private val text: String = s.toString()

    override fun getText(): String {
        return this.text
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Exact class check, so an instance of a subclass never equals a MarkupText, even with the
        // same text and flag.
        if (obj == null || javaClass != obj.javaClass) {
            return false
        }
        val other = obj as MarkupText
        return if (isAllowHtml != other.isAllowHtml) {
            false
        } else text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode() + java.lang.Boolean.hashCode(isAllowHtml) * 31
    }

    override fun toString(): String {
        var text = this.text
        if (isAllowHtml) {
            val sb = StringBuilder()
            TextFormatter.appendFormatted(text, sb)
            return sb.toString()
        }
        return text
    }
}
