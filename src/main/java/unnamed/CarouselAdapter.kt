/*
 * Fills a horizontal home-screen carousel whose cards are built in code: an image above a title.
 * Its single delegate accepts kits, press links, partners, promotions, promo banners, a "show
 * more" entry and plain text. For each one it sets the title, an optional image URL and a click
 * that calls back into the given HomeScreenListAdapters. Holders are reused, so bind first clears
 * the previous click and description.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiKitSummary
import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiPromotionSummary
import ru.talvira.api.model.ApiReadingLink
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.image.mediaPath

/**
 * A horizontal list of home cards: kits, press links, partners, promotions with their banner and
 * "show more", and the headers' text entries. Each card is an image over a title.
 */
class CarouselAdapter(screen: HomeScreenListAdapters) : DelegateAdapter(CardDelegate(screen)) {

    private class CardDelegate(private val screen: HomeScreenListAdapters) : ItemDelegate {
        /**
         * These seven types are the only items this delegate accepts, and it is the adapter's only
         * delegate.
         */
        override fun accepts(item: Any) = item is ApiKitSummary || item is ApiReadingLink || item is ApiPartner ||
            item is PromotionItem || item is BannerPromoItem || item is ShowMorePromoItem || item is CharSequence

        /**
         * Each card is a vertical LinearLayout 140 dp wide with 6 dp padding, holding an 80
         * dp-high image at child 0 and the title at child 1. bind reads the children by these
         * indexes, so their order must stay as it is.
         */
        override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val context = parent.context
            val card = LinearLayout(context)
            card.orientation = LinearLayout.VERTICAL
            card.layoutParams = ViewGroup.LayoutParams(dpToPx(140), ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = dpToPx(6)
            card.setPadding(padding, padding, padding, padding)
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            card.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(80)))
            card.addView(TextView(context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            return object : RecyclerView.ViewHolder(card) {}
        }

        override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
            val card = holder.itemView as LinearLayout
            val image = card.getChildAt(0) as ImageView
            val title = card.getChildAt(1) as TextView
            // The URL stays null unless a branch sets it, and a null URL hides the image below.
            var imageUrl: String? = null
            // Without this reset, a recycled card would keep the last item's click. The "show
            // more" and text branches set no URL, so their image is always hidden.
            card.setOnClickListener(null)
            image.contentDescription = null
            when (item) {
                is ApiKitSummary -> {
                    title.text = item.title
                    imageUrl = item.image
                    card.setOnClickListener {
                        // The click builds a NavigateTarget from a label, the target screen and an
                        // id pair, and hands it to the screen to open.
                        screen.openTarget(NavigateTarget("Medical kit tap", TargetScreen.MedicalKit(item.id), "kit_id" to item.id))
                    }
                }
                is ApiReadingLink -> {
                    title.text = item.description
                    image.contentDescription = item.alt
                    imageUrl = item.image
                    card.setOnClickListener { screen.openBannerLink(item.url) }
                }
                is ApiPartner -> {
                    title.text = item.title
                    imageUrl = item.squareImage
                    card.setOnClickListener {
                        screen.openTarget(NavigateTarget("Partner tap", TargetScreen.PartnerDetails(item.partnerId), "partner_id" to item.partnerId))
                    }
                }
                is PromotionItem -> {
                    val promotion: ApiPromotionSummary = item.promotion
                    // A promotion with a null short title shows its full title instead.
                    title.text = promotion.titleShort ?: promotion.title
                    imageUrl = promotion.partner.squareImage
                    card.setOnClickListener {
                        screen.openTarget(NavigateTarget("Promotion tap", TargetScreen.PromotionDetails(promotion.promotionId),
                            "promotion_id" to promotion.promotionId))
                    }
                }
                is BannerPromoItem -> {
                    val banner: ApiBanner = item.banner
                    title.text = banner.label
                    // The banner's image goes through mediaPath before loading, while the other
                    // types use their URL as given.
                    imageUrl = mediaPath(banner.image)
                    card.setOnClickListener { screen.openBannerLink(banner.url) }
                }
                is ShowMorePromoItem -> {
                    title.setText(ru.talvira.app.R.string.home_show_more)
                    card.setOnClickListener { screen.openTarget(item.onClick) }
                }
                is CharSequence -> {
                    // The header's city: a tap opens the region list (HomeClickListener's header action).
                    title.text = item
                    card.setOnClickListener { screen.openTarget(NavigateTarget("Header tap", TargetScreen.HomeSelectLocation())) }
                }
            }
            // A null or empty URL hides the image and skips loading, leaving a card that shows
            // only its title.
            image.visibility = if (imageUrl.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
            if (!imageUrl.isNullOrEmpty()) {
                image.load(imageUrl)
            }
        }
    }
}
