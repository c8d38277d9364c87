/*
 * Immutable value for one info row: an icon resource id, a title, body text and an optional notice
 * text. equals, hashCode and toString are all built from these four fields.
 */
package unnamed

class InfoLine(val iconResId: Int, val title: CharSequence, val text: CharSequence, val noticeText: CharSequence?) : InfoLineData { 
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoLine) return false
        val that: InfoLine = other as InfoLine
        if (iconResId != that.iconResId) return false
        if (title != that.title) return false
        if (text != that.text) return false
        if (noticeText != that.noticeText) return false
        return true
    }
    override fun hashCode(): Int {
        // Folds the fields in order with multiplier 31, and a null notice adds 0. Because equals
        // compares the same four fields, equal InfoLines always hash alike.
        val afterIcon: Int = iconResId.hashCode() * 31
        val afterTitle: Int = (title.hashCode() + afterIcon) * 31
        val afterText: Int = (text.hashCode() + afterTitle) * 31
        val noticeText: CharSequence? = noticeText
        return afterText + (noticeText?.hashCode() ?: 0)
    }
    override fun toString(): String = "InfoLine(iconResId=" + iconResId + ", title=" + title + ", text=" + text + ", noticeText=" + noticeText + ")"
}
