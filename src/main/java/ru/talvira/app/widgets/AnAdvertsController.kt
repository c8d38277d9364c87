/*
 * Runs a banner carousel whose adapter binds each banner's image, advert label and tap and touch
 * handlers. A shared position index drives analytics: a view is logged when the shown banner
 * changes, and a tap is logged before opening the banner's deep link. Auto-switching goes through
 * the screen's tagged delayed posts: each tick moves the position forward, wrapping to zero, then
 * asks the subclass to show the new slide. Touching a banner cancels the pending tick, and
 * releasing it schedules a new one. Subclasses decide readiness, whether scrolling is allowed, and
 * how a slide change is shown.
 */
package ru.talvira.app.widgets

import android.view.MotionEvent
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.atomic.AtomicInteger
import ru.talvira.api.model.ApiBanner
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemPageAdvertImageBinding
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.screens.AppScreen
import unnamed.dpToPx
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.image.ImageHelper
import ru.talvira.app.utils.image.mediaPath
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.Companion.presenterOf

abstract class AnAdvertsController(
    private val bannerName: String,
    private val bannerType: BannerType,
    private val screen: AppScreen<*>
) {
    /**
     * The shared counter gives each instance its own tag, so cancelling or posting touches only
     * this controller's pending switch.
     */
    private val advertTag: String = "SwitchAdvert-${idCounter.incrementAndGet()}"

    private val advertListAdapter = ListRecyclerViewAdapter<ApiBanner>(
        presenterOf<ApiBanner, ItemPageAdvertImageBinding>(
            ApiBanner::bannerId
        ) { _, position, data ->
            imageHelper.loadImage(imageFront, imageKey(data),
                requestOptions = RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(dpToPx(16))))

            // Both branches set the label's visibility, so its state always matches the banner
            // being bound.
            data.legalInfo?.also { legalInfo ->
                componentAdvertLabel.root.apply {
                    isVisible = true
                    componentAdvertLabel.root.setText(
                        if (data.isSocial) R.string.advert_label_social else R.string.advert_label)

                    setOnClickListener {
                        screen.showLegalInfoPopup(legalInfo, data.isSocial, "banner_id" to data.bannerId)
                    }
                }
            } ?: run {
                componentAdvertLabel.root.isVisible = false
            }

            root.setOnClickListener {
                // Positions are logged one-based: the item at index 0 is reported as 1.
                screen.logEvent("$bannerName tap",
                    "banner_id" to data.bannerId, "banner_position" to (position + 1))
                screen.mediaAnalytics.trackBannerClick(data, bannerType)
                screen.openDeepLink(data.url)
            }

            // Auto-switching pauses while the banner is touched and resumes on release
            root.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> screen.cancelPending(advertTag)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scheduleAutoScroll()
                }
                // Returning false leaves the event unconsumed, so the click listener above still
                // fires.
                false
            }
        }
    )

    protected val adapter get() = advertListAdapter

    private val imageHelper: ImageHelper
        get() = App.imageHelper

    @Volatile
    private var position: Int = 0

    private var currentBanner: ApiBanner? = null

    protected abstract fun canAutoScroll(): Boolean
    protected abstract fun isReady(): Boolean
    protected abstract fun onSlideChanged()

    protected fun refreshCurrentBanner() {
        if (!isReady() || advertListAdapter.data.isEmpty()) {
            // Clearing the remembered banner makes the next trackBannerView log a view again, even
            // for the same banner.
            currentBanner = null
            return
        }

        trackBannerView(position)
    }

    protected fun getPosition(): Int = position

    fun hasBanners() = advertListAdapter.data.isNotEmpty()

    /**
     * Stores the index, reports a view and restarts the switch timer.
     */
    protected fun setPosition(newPosition: Int) {
        position = newPosition
        trackBannerView(newPosition)
        scheduleAutoScroll()
    }

    // Reports a banner view only once per banner change
    protected fun trackBannerView(position: Int) {
        val banner: ApiBanner = advertListAdapter.getOrNull(position) ?: return
        // Repeated calls for an unchanged banner log nothing.
        if (banner != currentBanner) {
            screen.logEvent("$bannerName view",
                "banner_id" to banner.bannerId, "banner_position" to (position + 1))
            screen.mediaAnalytics.trackBannerView(banner, bannerType)
            currentBanner = banner
        }
    }

    protected fun scheduleAutoScroll() {
        // With zero or one banner nothing is posted, so auto-switching stops.
        if (advertListAdapter.data.size <= 1) return

        screen.postDelayed(advertTag, App.localData.horizontalBannersDurationMs) {
            if (canAutoScroll()) {
                // With three banners, index 2 becomes 3, which is outside 0..2, so it wraps to 0.
                position = (position + 1).let { pos ->
                    if (pos in advertListAdapter.data.indices) pos else 0
                }
                // The subclass moves the view first, and then the view is logged. This block does
                // not reschedule itself, so another scheduleAutoScroll call is needed for the next
                // switch.
                onSlideChanged()
                refreshCurrentBanner()
            }
        }
    }

    fun setBanners(banners: List<ApiBanner>) {
        // Only the data is replaced, while the position and any pending switch stay as they were.
        advertListAdapter.data = banners
    }

    companion object {
        private val idCounter = AtomicInteger()

        /**
         * The key comes from mediaPath and can be null.
         */
        fun imageKey(banner: ApiBanner): String? = mediaPath(banner.image)
    }
}
