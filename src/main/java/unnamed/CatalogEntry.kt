package unnamed

import ru.talvira.api.model.ApiProductLegalInfo
import ru.talvira.app.model.local.Text

/**
 * What a feed entry (a ProductInfo) is read by: its id, title, action and the label for it, legal
 * info, and the same entry once read (parent). Kotlin entries implement these as properties.
 */
interface CatalogEntry {
    val id: Long
    val title: Text
    val parent: ProductInfo
    val category: ActionTarget?
    val legalInfo: ApiProductLegalInfo?
    val actionLabel: Text?
}
