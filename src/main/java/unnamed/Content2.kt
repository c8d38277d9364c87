/*
 * Data holder for a title and its variant items, itself a ContentItem.
 */
package unnamed

import ru.talvira.app.model.local.Text

data class Content(
  val title: Text,
  val variants: List<ContentItem>,
) : ContentItem
