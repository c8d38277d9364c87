/*
 * Error variant of ContentState holding a Text; toString shows it as Error(text=...).
 */
package unnamed

import ru.talvira.app.model.local.Text

data class ErrorState(val text: Text) : ContentState {
    override fun toString(): String = "Error(text=$text)"
}
