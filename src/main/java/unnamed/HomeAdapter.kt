/*
 * Feeds the home screen's block list through a DelegateAdapter built from three delegates. Each
 * delegate matches one kind of item, creates its row and binds it. Rows keep nothing but the bound
 * item: horizontal lists, banners, the active-order count and every tap come from or go to the
 * HomeScreenListAdapters screen passed in. Advert rows nest a second DelegateAdapter with one page
 * per banner. The diff callbacks make sure that rows whose look comes from the screen, not from
 * the item, are bound again on a new list.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.talvira.api.model.ApiBanner
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemHomeScreenAdvertBlockBinding
import ru.talvira.app.databinding.ItemHomeScreenHorizontalListBlockBinding
import ru.talvira.app.logic.navigation.TargetScreen

/**
 * The home block list: titled horizontal lists, advert rows, the active-orders banner, the
 * referral bonus row and the divider before partners and press.
 */
class HomeAdapter(private val screen: HomeScreenListAdapters) : DelegateAdapter(
    ListBlockDelegate(screen),
    AdvertsDelegate(screen),
    TextRowDelegate(screen),
) {

    /**
     * Row for a HorizontalListItem: an optional title over an inner horizontal list whose adapter
     * the screen supplies for each source.
     */
    private class ListBlockDelegate(private val screen: HomeScreenListAdapters) : ItemDelegate {
        override fun accepts(item: Any) = item is HorizontalListItem

        override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ItemHomeScreenHorizontalListBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The inner list scrolls sideways; the layout manager is set once per holder, not on
            // each bind.
            binding.list.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            return BoundItem<ItemHomeScreenHorizontalListBlockBinding, HorizontalListItem>(binding)
        }

        @Suppress("UNCHECKED_CAST")
        override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
            val row = holder as BoundItem<ItemHomeScreenHorizontalListBlockBinding, HorizontalListItem>
            val block = item as HorizontalListItem
            row.item = block
            val binding = row.binding
            // The adapter is fetched from the screen by the block's source, so the row shows
            // whatever that adapter holds at bind time.
            val adapter = screen.sectionAdapter(block.source)
            // A block whose list is empty takes no room.
            binding.root.isVisible = adapter.itemCount > 0
            // A titleResId of 0 means no title. The text is set only for other values, since 0 is
            // no valid resource.
            binding.title.isVisible = block.titleResId != 0
            if (block.titleResId != 0) {
                binding.title.setText(block.titleResId)
            }
            val target = block.onClick
            // A block without onClick sets a null listener, so a recycled holder loses the
            // previous block's title tap.
            binding.title.setOnClickListener(target?.let { { _: View -> screen.openTarget(it) } })
            // Only a different adapter is attached. Setting the same one again would make the
            // inner list drop its rows and bind them anew.
            if (binding.list.adapter !== adapter) {
                binding.list.adapter = adapter
            }
            // gap pads both ends of the inner list; a gap of 24 px leaves 24 px before the first
            // card and after the last.
            binding.list.updatePadding(left = block.gap, right = block.gap)
        }

        /**
         * Rows are matched by source, so a block whose title or gap changed is updated in place
         * rather than replaced.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as HorizontalListItem).source == (newItem as HorizontalListItem).source
    }

    /**
     * Row for an AdvertsBlock: a pager of the screen's banners of the block's type.
     */
    private class AdvertsDelegate(private val screen: HomeScreenListAdapters) : ItemDelegate {
        override fun accepts(item: Any) = item is AdvertsBlock

        override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            BoundItem<ItemHomeScreenAdvertBlockBinding, AdvertsBlock>(
                ItemHomeScreenAdvertBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        @Suppress("UNCHECKED_CAST")
        override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
            val row = holder as BoundItem<ItemHomeScreenAdvertBlockBinding, AdvertsBlock>
            val block = item as AdvertsBlock
            row.item = block
            val root = row.binding.root
            // A background of 0 clears it, so a recycled row doesn't keep the drawable of an
            // earlier block.
            if (block.background != 0) root.setBackgroundResource(block.background) else root.background = null
            root.updatePadding(bottom = block.bottomPadding)
            // A fresh pages adapter is made on every bind and filled with the screen's current
            // banners for this type.
            val pages = BannerPagesAdapter(screen)
            pages.replaceData(screen.adverts(block.type))
            row.binding.pager.adapter = pages
            row.binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }

        // The row reads its banners from the screen, not from the item: it is bound again on every new list.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = false
    }

    /**
     * One page per banner: its image (the label is its description); a tap opens its link.
     */
    private class BannerPagesAdapter(screen: HomeScreenListAdapters) : DelegateAdapter(BannerPageDelegate(screen))

    /**
     * One full-size image page per ApiBanner.
     */
    private class BannerPageDelegate(private val screen: HomeScreenListAdapters) : ItemDelegate {
        override fun accepts(item: Any) = item is ApiBanner

        override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // CENTER_CROP fills the page and keeps the picture's proportions, cutting off
            // whichever sides overflow.
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
            val banner = item as ApiBanner
            val image = holder.itemView as ImageView
            image.contentDescription = banner.label
            // The app's image loader: its grey placeholder while loading and where the picture can't be had
            App.imageHelper.loadImageByPath(image, banner.image)
            // The listener is replaced on each bind, so a recycled page opens the link of the
            // banner it last showed.
            image.setOnClickListener { screen.openBannerLink(banner.url) }
        }
    }

    /**
     * Plain text rows: the singleton blocks, matched by identity, and any ReferralBonusBlock.
     */
    private class TextRowDelegate(private val screen: HomeScreenListAdapters) : ItemDelegate {
        override fun accepts(item: Any) =
            item === UpdateBannerBlock || item === QuickActionsBlock || item === DividerBlock || item is ReferralBonusBlock

        override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            text.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text.gravity = Gravity.CENTER_VERTICAL
            // dpToPx(16) goes at both sides and half of it above and below; an odd pixel count
            // loses its remainder to integer division.
            val padding = dpToPx(16)
            text.setPadding(padding, padding / 2, padding, padding / 2)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
            val text = holder.itemView as TextView
            val resources = text.resources
            // The listener is cleared first, so the quick-actions and divider rows, which set
            // none, can't keep a tap from an earlier item in this holder.
            text.setOnClickListener(null)
            when (item) {
                UpdateBannerBlock -> {
                    val count = screen.activeOrderCount()
                    // count both picks the plural form and fills its number; 3 active orders gives
                    // the form for 3 with "3" in it.
                    text.text = resources.getQuantityString(R.plurals.home_active_orders, count, count)
                    text.setOnClickListener {
                        screen.openTarget(NavigateTarget("Active orders tap", TargetScreen.OrderList(navigateOnly = true)))
                    }
                }
                is ReferralBonusBlock -> {
                    // The referral banner: a tap opens the personal promo code (HomeClickListener's promocode banner action).
                    text.text = resources.getString(R.string.home_referral_bonuses, item.bonuses)
                    text.setOnClickListener {
                        screen.openTarget(NavigateTarget("Share promocode tap", TargetScreen.SharePersonalPromocode, "source" to "promocode banner"))
                    }
                }
                // Quick actions sit in the header bar of the screen; the divider is an empty row.
                else -> text.text = null
            }
        }

        /**
         * Rows are matched by class, so two ReferralBonusBlock items count as the same row. A
         * change in bonuses is then caught by the equality check below and rebound in place.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem.javaClass == newItem.javaClass

        // The active-orders row reads its count from the screen, not from the item: it is bound again on every new list.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem !== UpdateBannerBlock && oldItem == newItem
    }
}
