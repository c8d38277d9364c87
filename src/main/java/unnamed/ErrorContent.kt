/*
 * An error state for screen content, holding an optional toast text and an optional inline content
 * error text.
 */
package unnamed

import ru.talvira.app.model.local.Text

data class ErrorContent(
  val toastError: Text? = null,
  val contentError: Text? = null,
) : ScreenContentState {

  override fun toString(): String =
    "Content(toastError=$toastError, contentError=$contentError)"
}
