/*
 * Holds nine paragraph formatting values, all declared as val, and compares styles field by field.
 * Construction checks lineHeight, and merge builds a new style from this one and another. equals,
 * hashCode and toString read the same nine fields, so a new field must be added to all three.
 */
package unnamed

class ParagraphStyle(
    val textAlign: Int,
    val textDirection: Int,
    val lineHeight: Long,
    val textIndent: e0b?,
    val platformStyle: p58?,
    val lineHeightStyle: qb6?,
    val lineBreak: Int,
    val hyphens: Int,
    val textMotion: c1b?,
) : l60 {

    init {
        // The check is skipped when lineHeight matches n1b.c under n1b.a. Otherwise a value below
        // zero, or NaN because every comparison with NaN is false, is passed to a55.b with its
        // message.
        if (!n1b.a(lineHeight, n1b.c) && !(n1b.c(lineHeight) >= 0.0f)) {
            a55.b("lineHeight can't be negative (" + n1b.c(lineHeight) + ")")
        }
    }

    fun merge(other: ParagraphStyle?): ParagraphStyle {
        // A null other returns this unchanged. Otherwise every field of other goes to yw7.a along
        // with this, and its result is returned.
        if (other == null) return this
        return yw7.a(
            this,
            other.textAlign,
            other.textDirection,
            other.lineHeight,
            other.textIndent,
            other.platformStyle,
            other.lineHeightStyle,
            other.lineBreak,
            other.hyphens,
            other.textMotion,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphStyle) return false
        return textAlign == other.textAlign &&
            textDirection == other.textDirection &&
            n1b.a(lineHeight, other.lineHeight) &&
            textIndent == other.textIndent &&
            platformStyle == other.platformStyle &&
            lineHeightStyle == other.lineHeightStyle &&
            lineBreak == other.lineBreak &&
            hyphens == other.hyphens &&
            textMotion == other.textMotion
    }

    override fun hashCode(): Int {
        var result = du2.c(textDirection, textAlign.hashCode() * 31, 31)
        result = tm2.f(result, 31, lineHeight)
        // A null reference field adds 0 before the multiply, so it hashes the same as a field
        // whose hash is 0.
        result = (result + (textIndent?.hashCode() ?: 0)) * 31
        result = (result + (platformStyle?.hashCode() ?: 0)) * 31
        result = (result + (lineHeightStyle?.hashCode() ?: 0)) * 31
        result = du2.c(lineBreak, result, 31)
        result = du2.c(hyphens, result, 31)
        return result + (textMotion?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Int and Long fields are rendered through their helper formatters, and the other fields
        // use their own toString.
        return "ParagraphStyle(textAlign=" + hza.a(textAlign) + ", textDirection=" + vza.a(textDirection) +
            ", lineHeight=" + n1b.d(lineHeight) + ", textIndent=" + textIndent + ", platformStyle=" + platformStyle +
            ", lineHeightStyle=" + lineHeightStyle + ", lineBreak=" + lb6.a(lineBreak) +
            ", hyphens=" + fx4.a(hyphens) + ", textMotion=" + textMotion + ")"
    }
}
