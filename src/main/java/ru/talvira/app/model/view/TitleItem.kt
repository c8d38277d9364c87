/*
 * A title Item with a bottom margin that compares by id, title and margin. Callers can supply the
 * id or let the secondary constructor derive it.
 */
package ru.talvira.app.model.view

class TitleItem(
    val id: Long,
    val title: CharSequence,
    val bottomMargin: Int
) : Item {
    /**
     * The id is the title's hashCode widened to Long, so equal titles get equal ids while distinct
     * titles may collide; the title check in equals still tells those apart.
     */
    constructor(title: CharSequence, bottomMargin: Int) : this(title.hashCode().toLong(), title, bottomMargin)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (bottomMargin != other.bottomMargin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + bottomMargin.hashCode()
        return result
    }

    override fun toString(): String {
        return "TitleItem(id=$id, title=$title, bottomMargin=$bottomMargin)"
    }
}
