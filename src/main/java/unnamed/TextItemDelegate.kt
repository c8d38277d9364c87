/*
 * Binds one pharmacy list item into its view binding. Texts are shown or hidden, the logo is
 * loaded with a store placeholder, and card and favorite clicks are routed to the action handler
 * with a per-action code. Spacing depends on whether the offer has a pharmacy and a partner offer.
 * The details, logo and status parts are then bound from the offer by separate helpers.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.talvira.app.R

class TextItemDelegate(
    pt: ProductImageLoader,
    private val imageLoader: ImageLoader,
    private val actionHandler: ActionHandler,
    config: ItemDelegateConfig,
) : ItemDelegate<PharmacyItem, PharmacyItemBinding>(
    pt,
    PharmacyItem::class.java,
    PharmacyItemBinding::class.java,
    PharmacyItemBindingInflater,
    config,
) {
    override fun bind(binding: PharmacyItemBinding, holder: PresenterViewHolder, position: Int, item: PharmacyItem) {
        val offer = item.offer
        val pharmacy = offer.pharmacy
        val detailsVisible = offer.partnerOffer is PartnerOffer
        with(binding) {
            ViewUtils.setTextOrHideText(title, item.title, false)
            ViewUtils.setTextOrHideText(address, item.address, false)
            ViewUtils.setTextOrHideText(distance, item.distance, true)
            ViewUtils.setTextOrHideText(worktime, item.worktime, true)
            imageLoader.load(logo, item.logoUrl, R.drawable.ic_store_square, R.drawable.ic_store_square)
            card.setOnClickListener(PharmacyItemClickListener(actionHandler, item, 0))
            val isFavorite = item.favorite
            // The favorite button is hidden when favorite is null; otherwise its activated state
            // mirrors the value.
            favoriteButton.isVisible = isFavorite != null
            if (isFavorite != null) {
                favoriteButton.isActivated = isFavorite
                when {
                    // Codes passed to PharmacyItemClickListener: 0 for the card, 1 when the item
                    // is a favorite and 2 when it is not; items that cannot change favorite get
                    // SimpleClickListener instead.
                    !item.canChangeFavorite -> favoriteButton.setOnClickListener(SimpleClickListener(6))
                    isFavorite -> favoriteButton.setOnClickListener(PharmacyItemClickListener(actionHandler, item, 1))
                    else -> favoriteButton.setOnClickListener(PharmacyItemClickListener(actionHandler, item, 2))
                }
            }
            val emptyView = emptyViewHolder.root
            (emptyView.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.topMargin = if (pharmacy == null && detailsVisible || pharmacy != null) 0 else dp(10)
                emptyView.layoutParams = params
            }
            // Bottom padding is 4 dp only when the offer has no pharmacy; the other sides keep
            // their current padding.
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, if (pharmacy == null) dp(4) else 0)
            bindDetails(details, offer, holder, position)
            bindLogo(emptyViewHolder, offer)
            bindStatus(status, offer)
        }
    }
}
