/*
 * Availability info holding a fixed text, printed as Fixed(text=...).
 */
package unnamed

import ru.talvira.app.model.local.Text

data class FixedText(val text: Text) : AvailableInfo {
    override fun toString(): String = "Fixed(text=$text)"
}
