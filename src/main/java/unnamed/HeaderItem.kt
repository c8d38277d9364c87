/*
 * ProductSection entry holding only a Text, with a shorter toString.
 */
package unnamed

import ru.talvira.app.model.local.Text

data class HeaderItem(val text: Text) : ProductSection {
    override fun toString(): String = "Header(txt=$text)"
}
