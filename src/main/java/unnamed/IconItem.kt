package unnamed

import ru.talvira.api.model.ApiImageInfo
import ru.talvira.api.model.ApiProductLegalInfo
import ru.talvira.app.model.local.Text

/**
 * A feed entry shown with a small icon (an entry with a picture is an [ImageItem]). Unread state is
 * kept as a flag; the parent is this item with the flag cleared.
 */
data class IconItem(
    override val id: Long,
    val notReadYet: Boolean,
    val timeline: Text,
    override val title: Text,
    val subtitle: Text,
    val action: ActionTarget?,
    val actionText: Text?,
    override val legalInfo: ApiProductLegalInfo?,
    val icon: ApiImageInfo
) : ProductInfo, ProductLegalItem {
    override val category: ActionTarget?
        get() = action
    override val parent: ProductInfo
        get() = if (notReadYet) this.copy(notReadYet = false) else this

    override val actionLabel: Text?
        get() = actionText
}
