/*
 * Immutable image entry with a read flag, texts, an optional action and legal info, exposed
 * through ProductInfo and ProductLegalItem. category and actionLabel map onto action and
 * actionText, and parent yields the entry marked as read.
 */
package unnamed

import ru.talvira.api.model.ApiImageInfo
import ru.talvira.api.model.ApiProductLegalInfo
import ru.talvira.app.model.local.Text

data class ImageItem(
    override val id: Long,
    val notReadYet: Boolean,
    val timeline: Text,
    override val title: Text,
    val subtitle: Text,
    val action: ActionTarget?,
    val actionText: Text?,
    override val legalInfo: ApiProductLegalInfo?,
    val image: ApiImageInfo
) : ProductInfo, ProductLegalItem {
    override val category: ActionTarget?
        get() = action
    /**
     * When notReadYet is true, this returns a copy with it cleared and all other fields unchanged;
     * otherwise it returns this same instance.
     */
    override val parent: ProductInfo
        get() = if (notReadYet) {
            this.copy(notReadYet = false)
        } else this

    override val actionLabel: Text?
        get() = actionText

    override fun toString(): String =
        "Image(id=$id, notReadYet=$notReadYet, timeline=$timeline, title=$title, subtitle=$subtitle, " +
            "action=$action, actionText=$actionText, legalInfo=$legalInfo, image=$image)"
}
