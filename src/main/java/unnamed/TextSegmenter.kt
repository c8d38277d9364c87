/*
 * Finds text spans around an offset with a BreakIterator and returns start and end pairs through
 * storePair. getSpanIndices searches forward from the offset and getSpanLayout searches backward.
 * In word mode a span must start and end on letter-or-digit word edges. The impl iterator must be
 * assigned before setText or any search.
 */
package unnamed

import java.text.BreakIterator

// Mode 0 steps over the iterator's raw boundaries; any other mode steps over words.
class TextSegmenter(
    val mode: Int
) : ScreenPresenter(0) {

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var impl: BreakIterator

    /**
     * Keeps the inherited text and the iterator on the same string, so offsets from one are valid
     * in the other.
     */
    fun setText(value: String) {
        text = value
        impl.setText(value)
    }

    /**
     * For "ab c", offset 2 is a word end because 'b' is a word character and the space is not, and
     * offset 4 is one because it is the text's length.
     */
    fun isWordEnd(offset: Int): Boolean =
        offset > 0 && isWordChar(offset - 1) && (offset == text.length || !isWordChar(offset))

    /**
     * Offsets out of range return false rather than throwing.
     */
    fun isWordChar(offset: Int) =
        offset >= 0 && offset < text.length && Character.isLetterOrDigit(text.codePointAt(offset))

    override fun getSpanIndices(offset: Int): IntArray? {
        var offset = offset

        when (mode) {
            0 -> {
                val length = text.length
                // Empty text or an offset at or past the end gives null, and a negative offset
                // starts from 0.
                if (length == 0 || offset >= length) return null
                if (offset < 0) offset = 0
                do {
                    // Pairs the first boundary at or after the offset with the boundary that
                    // follows it.
                    if (impl.isBoundary(offset)) {
                        val next = impl.following(offset)
                        return if (next == BreakIterator.DONE) null else storePair(offset, next)
                    }
                    offset = impl.following(offset)
                } while (offset != BreakIterator.DONE)
                return null
            }

            else -> {
                val length = text.length
                if (length == 0 || offset >= length) return null
                if (offset < 0) offset = 0
                do {
                    // Stops at the first boundary whose character is a letter or digit.
                    if (isWordChar(offset) || isWordChar(offset) && (offset == 0 || !isWordChar(offset - 1))) break
                    offset = impl.following(offset)
                    if (offset == BreakIterator.DONE) return null
                } while (true)
                val next = impl.following(offset)
                // If the next boundary is not a word end, the result is null and no further words
                // are tried.
                return if (next == BreakIterator.DONE || !isWordEnd(next)) null else storePair(offset, next)
            }
        }
    }

    override fun getSpanLayout(offset: Int): IntArray? {
        var offset = offset

        when (mode) {
            0 -> {
                val length = text.length
                // Empty text or offset 0 gives null, and offsets past the end are clamped to the
                // length.
                if (length == 0 || offset <= 0) return null
                if (offset > length) offset = length
                do {
                    if (impl.isBoundary(offset)) {
                        val prev = impl.preceding(offset)
                        return if (prev == BreakIterator.DONE) null else storePair(prev, offset)
                    }
                    offset = impl.preceding(offset)
                } while (offset != BreakIterator.DONE)
                return null
            }

            else -> {
                val length = text.length
                if (length == 0 || offset <= 0) return null
                if (offset > length) offset = length
                do {
                    // Stops at 0, after a word character, or at a word end.
                    if (offset <= 0 || isWordChar(offset - 1) || isWordEnd(offset)) break
                    offset = impl.preceding(offset)
                    if (offset == BreakIterator.DONE) return null
                } while (true)
                val prev = impl.preceding(offset)
                // The span is kept only if the preceding boundary starts a word: a word character
                // with none before it.
                return if (prev == BreakIterator.DONE || !isWordChar(prev) || prev != 0 && isWordChar(prev - 1)) null else storePair(prev, offset)
            }
        }
    }

    companion object {
        @JvmField
        var instance: TextSegmenter? = null

        @JvmField
        var secondInstance: TextSegmenter? = null
    }
}
