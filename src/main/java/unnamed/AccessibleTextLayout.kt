/*
 * Computes page-sized ranges of text for accessibility traversal. From an offset, it measures the
 * node's visible height and walks backward (getSpanIndices) or forward (getSpanLayout) through the
 * line positions of layoutResult. Both lateinit properties must be set before either span method
 * runs. getOffsetForHorizontal snaps a line to an offset boundary, and the inherited getRange
 * builds the returned indices.
 */
package unnamed

class AccessibleTextLayout(mode: Int) : TextSegmentIterator(mode) {
    companion object {
        @JvmField
        val rtlDirection = TextDirection.Rtl

        @JvmField
        val ltrDirection = TextDirection.Ltr

        @JvmField
        var instance: AccessibleTextLayout? = null
    }

    lateinit var layoutResult: TextLayout
    lateinit var node: AccessibilityNode

    /** Returns the first or last offset of [i]'s line, depending on [direction]. */
    fun getOffsetForHorizontal(i: Int, direction: TextDirection): Int {
        val lineStart = layoutResult.lineStart(i)
        // When the paragraph at the line start runs the other way, the line's start offset is
        // returned instead of its end.
        if (direction != layoutResult.paragraphDirection(lineStart)) {
            return layoutResult.lineStart(i)
        }
        val paragraphs = layoutResult.paragraphs
        paragraphs.checkLineIndex(i)
        val infos = paragraphs.infos
        val textLine = infos[ParagraphSearch.byLine(i, infos)] as ParagraphSpan
        val paragraph = textLine.paragraph
        val start = textLine.startIndex
        val startLineIndex = i - textLine.startLineIndex
        // Adds the paragraph's start index to map the local line end back to a whole-text offset,
        // then subtracts one.
        return paragraph.layout.lineEnd(startLineIndex) + start - 1
    }

    /** Returns indices of the page of text that ends at [offset]. */
    override fun getSpanIndices(offset: Int): IntArray? {
        if (text().length <= 0) return null
        if (offset <= 0) return null
        // A node whose bounds throw IllegalStateException yields no page.
        val height = try {
            val bounds = node.bounds()
            Math.round(bounds.bottom - bounds.top)
        } catch (ise: IllegalStateException) {
            return null
        }
        val length = text().length
        // Offsets past the end are clamped to the text length.
        val start = if (length <= offset) length else offset
        val lineIndex = layoutResult.lineForOffset(start)
        val topOfSpan = layoutResult.lineTop(lineIndex) - height
        val line = if (topOfSpan > 0.0f) layoutResult.lineForVertical(topOfSpan) else 0
        // At the very end of the text, the page starts one line below the line found at the page
        // top.
        return getRange(
            getOffsetForHorizontal(if (start == text().length && line < lineIndex) line + 1 else line, rtlDirection),
            start
        )
    }

    /** Returns indices of the page of text that starts at [offset]. */
    override fun getSpanLayout(offset: Int): IntArray? {
        if (text().length <= 0 || offset >= text().length) return null
        val heightPixels = try {
            val bounds = node.bounds()
            Math.round(bounds.bottom - bounds.top)
        } catch (ise: IllegalStateException) {
            return null
        }
        val start = if (offset > 0) offset else 0
        val lineIndex = layoutResult.lineForOffset(start)
        // The page bottom is this line's top plus the node height.
        val topOfSpan = layoutResult.lineTop(lineIndex) + heightPixels
        val bottomOfText = layoutResult.lineTop(layoutResult.paragraphs.lineCount - 1)
        // If that reaches the top of the last line, the page runs to the last line.
        val end = if (topOfSpan < bottomOfText) layoutResult.lineForVertical(topOfSpan) else layoutResult.paragraphs.lineCount
        // end-1 is the last line on the page; one past its final offset is the end given to
        // getRange.
        return getRange(start, getOffsetForHorizontal(end - 1, ltrDirection) + 1)
    }
}
