/*
 * Finds the offset range of the line after or before a given offset, using a stored
 * TextLayoutResult. spanLayout steps forward and spanIndices steps back; each settles on a line
 * index and then builds its range by calling findLineEnd once with each direction and passing the
 * results to getLineRange. layoutResult is lateinit and must be assigned before either method
 * runs. The companion holds the two direction constants and a shared instance slot.
 */
package unnamed

class LineBreakTextView(kind: Int) : ScreenPresenter(kind) {
    lateinit var layoutResult: TextLayoutResult

    // Range of the first line that ends after offset [i], or null when there is none.
    override fun spanLayout(i: Int): IntArray? {
        // Offsets at or past the end have no following line, while a negative offset starts from
        // the line holding offset 0.
        if (text.length <= 0 || i >= text.length) {
            return null
        }
        val layoutResult = layoutResult
        val textDirection = rtlDirection
        val line: Int
        if (i < 0) {
            line = layoutResult.getLineForOffset(0)
        } else {
            val layoutResult2 = layoutResult.getLineForOffset(i)
            val findLineEnd = findLineEnd(layoutResult2, textDirection)
            line = if (findLineEnd != i) {
                layoutResult2 + 1
            } else {
                layoutResult2
            }
        }
        // Stepping past the last line yields null rather than an out-of-range index.
        return if (line >= this.layoutResult.multiParagraph.lineCount) {
            null
        } else {
            // For an Ltr line the Rtl call gives the line start and the Ltr call gives the last
            // offset, so offsets 0..9 give 0 and 10. For an Rtl line the two values swap.
            getLineRange(
                findLineEnd(line, rtlDirection),
                findLineEnd(line, ltrDirection) + 1
            )
        }
    }

    // Range of the last line that starts before offset [i], or null when there is none.
    override fun spanIndices(i: Int): IntArray? {
        if (text.length <= 0) {
            return null
        }
        // Offset 0 or below has no earlier line.
        if (i <= 0) {
            return null
        }
        val length = text.length
        val layoutResult = layoutResult
        val textDirection = ltrDirection
        val line: Int
        // Offsets beyond the text clamp to the line that holds the end of the text.
        if (i > length) {
            line = layoutResult.getLineForOffset(text.length)
        } else {
            val layoutResult2 = layoutResult.getLineForOffset(i)
            line = if (findLineEnd(layoutResult2, textDirection) + 1 != i) {
                layoutResult2 - 1
            } else {
                layoutResult2
            }
        }
        // Line -1 means i lay within the first line, so there is nothing before it.
        return if (line < 0) {
            null
        } else {
            getLineRange(
                findLineEnd(line, rtlDirection),
                findLineEnd(line, ltrDirection) + 1
            )
        }
    }

    // Returns the start of line [i] when its bidi direction differs from [textDirection],
    // otherwise the last offset of that line.
    fun findLineEnd(i: Int, textDirection: TextDirection): Int {
        val layoutResult = layoutResult
        // Direction comes only from the bidi run at the line's first offset.
        val textDirection2 = layoutResult.getBidiRunDirection(layoutResult.getLineStart(i))
        val layoutResult2 = layoutResult
        if (textDirection != textDirection2) {
            val lineStart = layoutResult2.getLineStart(i)
            return lineStart
        }
        val multiParagraph = layoutResult2.multiParagraph
        multiParagraph.checkLineIndex(i)
        val paragraphs = multiParagraph.paragraphs
        // The global line index becomes paragraph-local, and the paragraph's exclusive line end is
        // shifted back to a global offset minus one; e.g. a local end of 15 in a paragraph
        // starting at offset 20 gives 34.
        val paragraphInfo = paragraphs[findParagraphIndex(i, paragraphs)]
        return paragraphInfo.paragraph.layout.getLineEnd(i - paragraphInfo.startLineIndex) +
            paragraphInfo.startIndex - 1
    }

    companion object {
        @JvmField
        val ltrDirection: TextDirection = TextDirection.Ltr

        @JvmField
        val rtlDirection: TextDirection = TextDirection.Rtl

        @JvmField
        var instance: LineBreakTextView? = null
    }
}
