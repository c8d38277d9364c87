/*
 * Builds the feed's list adapter from five delegates, each taking its own kind of row. Two typed
 * delegates hand icon and image rows to FeedItemBinder with a kind of 0 or 1, banners get a 160 dp
 * image, headers and the empty row share a TextView, and the load-more row is a bare progress bar.
 * The three private delegates build their views in code rather than from layouts, and all of them
 * use dpToPx for sizes.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.screens.feed.FeedScreen

/**
 * The feed list: the banners, the entries (drawn by FeedItemBinder), their day headers, the
 * empty-feed row and the load-more row.
 */
internal class FeedAdapter(screen: FeedScreen) : DelegateAdapter(
    TypedDelegate(ProductBinding::inflate, IconItem::class.java, null) { row ->
        FeedItemBinder(screen, 0).invoke(row.binding, row.bindingAdapter, row.bindingAdapterPosition, row.item)
    },
    TypedDelegate(ImageItemBinding::inflate, ImageItem::class.java, null) { row ->
        FeedItemBinder(screen, 1).invoke(row.binding, row.bindingAdapter, row.bindingAdapterPosition, row.item)
    },
    BannerDelegate(screen),
    TextRowDelegate(),
    LoadMoreDelegate(),
) {

    /** A banner's image; a tap opens its link. */
    private class BannerDelegate(private val screen: FeedScreen) : ItemDelegate {
        override fun accepts(item: Any) = item is BannerPromoItem

        override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            // A fixed height of 160 dp with CENTER_CROP means banners of any aspect ratio are
            // cropped to fill the row width.
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(160))
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
            val banner = (item as BannerPromoItem).banner
            val image = holder.itemView as ImageView
            image.contentDescription = banner.label
            App.imageHelper.loadImageByPath(image, banner.image)
            // The listener is set on every bind, replacing the one left by the view's previous
            // banner, so a recycled view opens the current link.
            image.setOnClickListener { screen.openDeepLink(banner.url) }
        }
    }

    /** The day headers, the header below the banners and the empty-feed text. */
    private class TextRowDelegate : ItemDelegate {
        /**
         * The two singleton objects are matched by identity, and date headers by type.
         */
        override fun accepts(item: Any) = item is DateHeaderItem || item === ExtrasHeaderItem || item === EmptyFeedItem

        override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            text.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = dpToPx(16)
            // The bottom padding is half the others: 16 dp on three sides and 8 dp below.
            text.setPadding(padding, padding, padding, padding / 2)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
            val text = holder.itemView as TextView
            // Gravity is reset on every bind because a recycled view may have shown the centred
            // empty-feed text before.
            text.gravity = if (item === EmptyFeedItem) Gravity.CENTER else Gravity.START
            when (item) {
                is DateHeaderItem -> text.text = item.title.getText(text.context)
                ExtrasHeaderItem -> text.setText(R.string.feed_entries_title)
                else -> text.setText(R.string.feed_empty)
            }
        }
    }

    /** Shown at the end while more entries may follow. */
    private class LoadMoreDelegate : ItemDelegate {
        override fun accepts(item: Any) = item === LoadMoreItem

        override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val progress = ProgressBar(parent.context)
            progress.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(48))
            return object : RecyclerView.ViewHolder(progress) {}
        }

        /**
         * The progress bar carries no data, so binding does nothing.
         */
        override fun bind(holder: RecyclerView.ViewHolder, item: Any) = Unit
    }
}
