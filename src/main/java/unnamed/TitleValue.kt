/*
 * A titled item whose id is the title's hashCode widened to Long. Equal titles share an id, and so
 * can different titles with equal hash codes.
 */
package unnamed

class TitleValue(val title: String) : Identifiable {

    override fun getId(): Long = hashId

    val hashId: Long = title.hashCode().toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TitleValue) return false

        return title == other.title
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String = "Title(title=$title)"
}
