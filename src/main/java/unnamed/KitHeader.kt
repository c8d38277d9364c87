/*
 * Kit header fields, all optional, with buy-all buttons defaulting to empty.
 */
package unnamed

import ru.talvira.app.model.local.Text

data class KitHeader(
    val title: Text? = null,
    val shareString: Text? = null,
    val kitImageUrl: String? = null,
    val buyAll: List<BuyAllButton> = emptyList()
)
