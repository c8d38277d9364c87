/*
 * Wraps the laid-out paragraphs of a text and answers geometry queries on them: character bounding
 * boxes, line numbers for offsets or y positions, line starts and tops, paragraph direction and
 * selection paths. Each query first maps a global offset, line or y to one paragraph through
 * ParagraphSearch, converts it to that paragraph's local index, asks the Android Layout, then
 * shifts the answer back by the paragraph's startIndex, startLineIndex or top. Baselines and
 * placeholder rects are read once at construction.
 */
package unnamed

import android.graphics.RectF
import android.text.Layout

class TextLayoutResult(
    val layoutInput: TextLayoutInput,
    val multiParagraph: MultiParagraph,
    val size: Long
) {
    val firstBaseline: Float
    val lastBaseline: Float
    val placeholderRects: ArrayList<PlaceholderRect>

    init {
        val paragraphInfoList = multiParagraph.paragraphInfoList
        firstBaseline = if (paragraphInfoList.isEmpty()) 0f
        else {
            val paragraphInfo = paragraphInfoList[0].paragraph
            paragraphInfo.layout.getLineBaseline(0)
        }

        lastBaseline = if (paragraphInfoList.isEmpty()) 0f
        else {
            val paragraphInfo = paragraphInfoList.last()
            val layout = paragraphInfo.paragraph.layout
            layout.getLineBaseline(layout.lineCount - 1) + paragraphInfo.top
        }

        placeholderRects = multiParagraph.placeholderRects
    }

    /**
     * Offset must lie in [0, length); offset == length is rejected because the box spans the
     * character from offset to offset + 1.
     */
    fun getBoundingBox(offset: Int): BoundsRect {
        val annotatedString = multiParagraph.intrinsics.annotatedString
        if (offset !in 0 until annotatedString.text.length) {
            Failures.throwIllegalArgument("offset($offset) is out of bounds [0, ${annotatedString.text.length})")
        }
        val paragraphInfos = multiParagraph.paragraphInfoList
        val paragraphIndex = ParagraphSearch.byOffset(offset, paragraphInfos)

        val paragraphInfo = paragraphInfos[paragraphIndex]
        val localOffset = paragraphInfo.toLocalIndex(offset)

        val paragraph = paragraphInfo.paragraph
        val paragraphText = paragraph.text
        // The local index is checked again against the paragraph's own text after conversion.
        if (localOffset !in paragraphText.indices) {
            Failures.throwIllegalArgument(
                "offset($localOffset) is out of bounds [0,${paragraphText.length})"
            )
        }
        val layout = paragraph.layout
        val androidLayout = layout.androidLayout
        val currentLine = androidLayout.getLineForOffset(localOffset)
        val lineTop = layout.getLineTop(currentLine)
        val lineBottom = layout.getLineBottom(currentLine)
        val isLtr = androidLayout.getParagraphDirection(currentLine) == Layout.DIR_LEFT_TO_RIGHT
        val isRtl = androidLayout.isRtlCharAt(localOffset)

        // The edges depend on both paragraph direction and the character's own direction; an RTL
        // character advances leftwards, so in both RTL-character cases the position at offset
        // becomes the right edge and offset + 1 the left edge.
        val (left, right) = when {
            isLtr && !isRtl -> {
                val left = layout.getPrimaryHorizontal(localOffset, usePrimaryDirection = false)
                val right = layout.getPrimaryHorizontal(localOffset + 1, usePrimaryDirection = true)
                left to right
            }

            // RTL character inside an LTR paragraph uses the secondary horizontal.
            isLtr && isRtl -> {
                val right = layout.getSecondaryHorizontal(localOffset, usePrimaryDirection = false)
                val left = layout.getSecondaryHorizontal(localOffset + 1, usePrimaryDirection = true)
                left to right
            }

            // RTL character in an RTL paragraph uses the primary horizontal with swapped edges.
            !isLtr && isRtl -> {
                val right = layout.getPrimaryHorizontal(localOffset, usePrimaryDirection = false)
                val left = layout.getPrimaryHorizontal(localOffset + 1, usePrimaryDirection = true)
                left to right
            }

            else -> {
                val left = layout.getSecondaryHorizontal(localOffset, usePrimaryDirection = false)
                val right = layout.getSecondaryHorizontal(localOffset + 1, usePrimaryDirection = true)
                left to right
            }
        }

        // Paragraphs are stacked vertically, so only the paragraph's top is added to move the box
        // into whole-text coordinates.
        val bbox = RectF(left, lineTop, right, lineBottom)
        // shift the box from paragraph coordinates to the coordinates of the whole text
        val dx = 0f
        val dy = paragraphInfo.top
        return BoundsRect(bbox.left + dx, bbox.top + dy, bbox.right + dx, bbox.bottom + dy)
    }

    fun getLineForOffset(offset: Int): Int {
        val paragraphInfos = multiParagraph.paragraphInfoList
        val textLength = multiParagraph.intrinsics.annotatedString.text.length
        // Out-of-range offsets are clamped to a paragraph: at or past the end picks the last one,
        // negative picks the first.
        val paragraphIndex = when {
            offset >= textLength -> paragraphInfos.lastIndex
            offset < 0 -> 0
            else -> ParagraphSearch.byOffset(offset, paragraphInfos)
        }

        val info = paragraphInfos[paragraphIndex]
        val localOffset = info.toLocalIndex(offset)

        val layout = info.paragraph.layout
        val line = layout.androidLayout.getLineForOffset(localOffset)
        return line + info.startLineIndex
    }

    fun getLineForVertical(y: Float): Int {
        val paragraphInfos = multiParagraph.paragraphInfoList
        val index = ParagraphSearch.byVertical(y, paragraphInfos)
        val info = paragraphInfos[index]
        val startLine = info.startLineIndex

        // An empty paragraph has no layout lines to search, so its first line index is returned
        // directly.
        if (info.endIndex - info.startIndex == 0) return startLine // empty paragraph

        // y is made paragraph-relative and truncated to int, then the layout's topOffset is
        // removed before the Android lookup.
        val localY = (y - info.top).toInt()
        val localLine = with(info.paragraph.layout) {
            startLine + androidLayout.getLineForVertical(localY - topOffset)
        }
        return localLine
    }

    fun getLineStart(line: Int): Int {
        multiParagraph.checkLineIndex(line)
        val paragraphs = multiParagraph.paragraphInfoList
        val paragraphIndex = ParagraphSearch.byLine(line, paragraphs)
        val paragraph = paragraphs[paragraphIndex]

        val localLine = line - paragraph.startLineIndex
        val localLineStart = paragraph.paragraph.layout.androidLayout.getLineStart(localLine)
        val result = localLineStart + paragraph.startIndex
        return result
    }

    /**
     * Works like getLineStart but adds the paragraph's top to the local line top.
     */
    fun getLineTop(line: Int): Float {
        multiParagraph.checkLineIndex(line)
        val paragraphs = multiParagraph.paragraphInfoList
        val paragraphIndex = ParagraphSearch.byLine(line, paragraphs)
        val paragraph = paragraphs[paragraphIndex]
        val localLine = line - paragraph.startLineIndex
        return paragraph.paragraph.layout.getLineTop(localLine) + paragraph.top
    }

    fun getParagraphDirection(offset: Int): ResolvedDirection {
        val paragraphs = multiParagraph.paragraphInfoList
        val textLength = multiParagraph.intrinsics.annotatedString.text.length
        // Unlike getBoundingBox, offset == length is accepted here and mapped to the last
        // paragraph, so a caret after the final character still gets a direction.
        if (offset !in 0..textLength) {
            Failures.throwIllegalArgument("offset($offset) is out of bounds [0, $textLength]")
        }
        val paragraphIndex = if (offset == multiParagraph.intrinsics.annotatedString.text.length) {
            paragraphs.lastIndex
        } else {
            ParagraphSearch.byOffset(offset, paragraphs)
        }
        val paragraph = paragraphs[paragraphIndex]
        val localOffset = paragraph.toLocalIndex(offset)
        val layout = paragraph.paragraph.layout.androidLayout
        val line = layout.getLineForOffset(localOffset)
        val dir = layout.getParagraphDirection(line)

        // Any direction other than DIR_LEFT_TO_RIGHT is reported as Rtl.
        return if (dir == Layout.DIR_LEFT_TO_RIGHT) ResolvedDirection.Ltr else ResolvedDirection.Rtl
    }

    fun getPathForRange(start: Int, end: Int): TextPath {
        val text = multiParagraph.intrinsics.annotatedString.text
        // Both ends may equal the length; start must not exceed end.
        if (start !in 0..text.length || end !in 0..text.length || start > end) {
            Failures.throwIllegalArgument("Start($start) or End($end) is out of range [0..${text.length}), or start > end!")
        }
        // An empty range returns a fresh path without running any draw action.
        if (start == end) return PathFactory.createPath()

        val dest = PathFactory.createPath()

        val paragraphs = multiParagraph.paragraphInfoList
        val range = RangeUtils.pack(start, end)
        val drawAction = SelectionDrawAction(dest, start, end, 3)

        // Iteration starts at the paragraph holding the lower bound and walks forward; each
        // non-empty paragraph is passed to drawAction, which adds its part of the selection to
        // dest.
        loop@ for (paragraphIndex in ParagraphSearch.byOffset(RangeBounds.min(range), paragraphs) until paragraphs.size) {
            val paragraphInfo = paragraphs[paragraphIndex]

            // Stops at the first paragraph beginning at or past the larger half of the packed
            // range, since later paragraphs lie wholly outside it.
            if (paragraphInfo.startIndex >= maxOf((range shr 32).toInt(), (range and 0xffffffffL).toInt())) break@loop
            if (paragraphInfo.startIndex == paragraphInfo.endIndex) continue@loop // skip empty paragraph
            drawAction(paragraphInfo)
        }

        return dest
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutResult) return false

        if (layoutInput != other.layoutInput) return false
        // multiParagraph is compared by reference while every other field is compared by value.
        if (multiParagraph !== other.multiParagraph) return false
        if (size != other.size) return false
        if (firstBaseline != other.firstBaseline) return false
        if (lastBaseline != other.lastBaseline) return false
        return placeholderRects == other.placeholderRects
    }

    override fun hashCode(): Int {
        var hash = layoutInput.hashCode() * 31
        hash = (multiParagraph.hashCode() + hash) * 31
        hash = (hash + size.hashCode()) * 31
        hash = (hash + firstBaseline.hashCode()) * 31
        hash = (hash + lastBaseline.hashCode()) * 31
        return placeholderRects.hashCode() + hash
    }

    /**
     * size is a packed Long, so it is printed through UnsignedInt.toStringPacked instead of as a
     * raw number.
     */
    override fun toString(): String = "TextLayoutResult(layoutInput=$layoutInput, " +
            "multiParagraph=$multiParagraph, " +
            "size=${UnsignedInt.toStringPacked(size)}, " +
            "firstBaseline=$firstBaseline, " +
            "lastBaseline=$lastBaseline, " +
            "placeholderRects=$placeholderRects)"
}
