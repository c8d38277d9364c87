package ru.talvira.app.screens.profile

/** Clears the note of info line items; other elements are passed through unchanged. */
object HideInfoNoteTransform : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (value is AnOrderDetailScreen.InfoLineItem) {
            // Copies rather than mutates, so the item passed in keeps its note.
            return value.copy(
                noticeText = null
            )
        }
        return value
    }
}
