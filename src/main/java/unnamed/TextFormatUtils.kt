/*
 * Static string helpers: one compares text while ignoring a single pair of parentheses that wraps
 * the whole value, three join a collection into indented blocks closed by a brace, and one looks
 * for an exception by class name.
 */
package unnamed

object TextFormatUtils {

    /**
     * Returns true when [value] equals [expected], either directly or after removing
     * one pair of balanced parentheses that wraps the whole value.
     */
    @JvmStatic
    fun equalsUnwrapped(value: String, expected: String?): Boolean {
        if (value == expected) {
            return true
        }
        if (value.length == 0) {
            return false
        }
        var depth = 0
        // The return inside this inline lambda exits the whole function. "(x)" against "x"
        // compares the trimmed "x" and matches. "((x))" against "(x)" strips only the outer pair.
        // "(a)b" fails because depth reaches zero before the last index, and the unbalanced "(x"
        // ends with depth 1.
        value.forEachIndexed { index, ch ->
            if (index == 0 && ch != '(') {
                return false
            }
            if (ch == '(') {
                depth++
            } else if (ch == ')') {
                depth--
                if (depth == 0 && index != value.length - 1) {
                    return false
                }
            }
        }
        if (depth == 0) {
            return value.substring(1, value.length - 1).trim() == expected
        }
        return false
    }

    @JvmStatic
    fun formatMultilineBlock(collection: Collection<*>): String {
        if (!collection.isEmpty()) {
            // A non-empty collection puts each item on its own line between newlines, indents the
            // block and closes with "},". An empty collection gives " }" with no comma.
            return TextIndent.indent(collection.joinToString(",\n", "\n", "\n")) + "},"
        }
        return " }"
    }

    @JvmStatic
    fun isProcessCanceled(error: Throwable): Boolean {
        // Matching by canonical name walks from the error's own class up to Object, so subclasses
        // of that exception match as well.
        var type: Class<*> = error.javaClass
        while (true) {
            if (type.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                return true
            }
            type = type.superclass ?: return false
        }
    }

    @JvmStatic
    fun formatInlineBlock(collection: Collection<*>): String {
        // The inline variants join items with a bare comma on one line and differ only in the
        // closing brace text.
        return TextIndent.indent(collection.joinToString(",")) + TextIndent.indent(" }")
    }

    @JvmStatic
    fun formatInlineBlockWithComma(collection: Collection<*>): String {
        return TextIndent.indent(collection.joinToString(",")) + TextIndent.indent("},")
    }
}
